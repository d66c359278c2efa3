package com.walletconnect;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The Metrix SDK's key-value store (the SDK is not served): its settings live in the SharedPreferences
 * file "metrix_storage"; its lists are kept in memory for the life of the process.
 */
public final class MetrixStorage {
    public final SharedPreferences prefs;
    /**
     * Kept in memory only and lost when the process ends, unlike prefs.
     */
    public final Map<String, Object> storedLists = new HashMap<>();

    public MetrixStorage(Context context) {
        // With MODE_PRIVATE, only this app can read the file.
        this.prefs = context.getSharedPreferences("metrix_storage", Context.MODE_PRIVATE);
    }

    public static <T> Property<T> createProperty(MetrixStorage storage, String key, Class<T> type) {
        // Property is an inner class, so it needs a storage instance; hence storage.new.
        return storage.new Property<>(key, type);
    }

    /** An int setting under a key. */
    public final class IntPreference implements PreferenceDelegate<Integer> {
        public final String key;
        public final int defaultValue;

        public IntPreference(String key, int defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        @Override
        public Integer getValue(Object thisRef, PropertyMetadata<?> property) {
            // Returns defaultValue until a value is stored. A non-int value under key throws
            // ClassCastException.
            return prefs.getInt(key, defaultValue);
        }

        public void setValue(Object thisRef, PropertyMetadata<?> property, int value) {
            // apply() writes to disk later, but reads on this storage see the new value at once.
            prefs.edit().putInt(key, value).apply();
        }
    }

    /** A boolean setting under a key, false until set. */
    public final class BooleanPreference implements PreferenceDelegate<Boolean> {
        public final String key;

        public BooleanPreference(String key) {
            this.key = key;
        }

        @Override
        public Boolean getValue(Object thisRef, PropertyMetadata<?> property) {
            // A non-boolean value under key throws ClassCastException.
            return prefs.getBoolean(key, false);
        }

        public void setValue(Object thisRef, PropertyMetadata<?> property, boolean value) {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    /** A string setting under a key, null until set. */
    public final class Setting implements PreferenceDelegate<String> {
        public final String key;

        public Setting(String key) {
            this.key = key;
        }

        @Override
        public String getValue(Object thisRef, PropertyMetadata<?> property) {
            return prefs.getString(key, null);
        }

        public void setValue(Object thisRef, PropertyMetadata<?> property, String value) {
            // Storing null removes the key, so the getter returns null again.
            prefs.edit().putString(key, value).apply();
        }
    }

    /** A stored value of the given type under a key; nothing here reads or writes it yet. */
    public final class Property<T> {
        public final String key;
        public final Class<T> type;

        public Property(String key, Class<T> type) {
            this.key = key;
            this.type = type;
        }
    }

    /** A list registered in storedLists. */
    public final class StoredSessionList<T> extends ArrayList<T> implements PersistedList<T> {
    }
}
