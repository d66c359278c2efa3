/*
 * Supplies an ActivityResultRegistry; implementations decide which registry is returned.
 */
package com.walletconnect;

import androidx.activity.result.ActivityResultRegistry;

public interface ActivityResultRegistryProvider {
    ActivityResultRegistry getActivityResultRegistry();
}
