package com.walletconnect;

import dagger.hilt.android.ActivityRetainedLifecycle;

/** Hilt's ActivityRetainedLifecycle under its shrunk name. */
public interface g6 extends ActivityRetainedLifecycle {
}
