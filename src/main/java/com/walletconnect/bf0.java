package com.walletconnect;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/** Hilt's ActivityRetainedComponentBuilder under its shrunk name; build() gives the component as a cf0. */
public interface bf0 extends ActivityRetainedComponentBuilder {
    /**
     * Narrowing the return type lets callers get a cf0 without a cast.
     */
    @Override
    cf0 build();
}
