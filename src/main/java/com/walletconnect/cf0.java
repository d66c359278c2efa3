package com.walletconnect;

/** The activity-retained component a bf0 builds, which ActivityViewModelLazy's view model keeps. */
public interface cf0 extends d6 {
}
