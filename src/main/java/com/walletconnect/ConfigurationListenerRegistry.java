/*
 * Contract for adding and removing callbacks that receive the new Configuration when a
 * configuration change is delivered.
 */
package com.walletconnect;

import android.content.res.Configuration;

public interface ConfigurationListenerRegistry {
    void addOnConfigurationChangedListener(androidx.core.util.Consumer<Configuration> listener);

    void removeOnConfigurationChangedListener(androidx.core.util.Consumer<Configuration> listener);
}
