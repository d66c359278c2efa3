package com.walletconnect;

import dagger.hilt.android.components.ActivityRetainedComponent;

/** Hilt's ActivityRetainedComponent under its shrunk name (ActivityViewModelLazy, the copy of ActivityRetainedComponentManager). */
public interface d6 extends ActivityRetainedComponent {
}
