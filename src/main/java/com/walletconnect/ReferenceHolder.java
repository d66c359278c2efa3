/*
 * Holds three mutable state values, one for an Activity and two for strings, each created with the
 * argument 0.
 */
package com.walletconnect;

import android.app.Activity;

public final class ReferenceHolder {
    public final MutableStateValue<Activity> activityRef = new MutableStateValue<>(0);
    public final MutableStateValue<String> keyRef = new MutableStateValue<>(0);
    public final MutableStateValue<String> valueRef = new MutableStateValue<>(0);
}
