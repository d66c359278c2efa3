package com.walletconnect;

import android.content.res.Configuration;

/**
 * Consumers receive the new Configuration; remove takes the listener that was added.
 */
public interface ConfigurationListenerRegistry {
    void addOnConfigurationChangedListener(ValueConsumer<Configuration> listener);

    void removeOnConfigurationChangedListener(ValueConsumer<Configuration> listener);
}
