package com.walletconnect;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

/** kotlin-reflect's kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns under the name the copies use. */
public abstract class BuiltIns extends KotlinBuiltIns {
    protected BuiltIns(StorageManager storageManager) {
        // storageManager passes unchanged to KotlinBuiltIns.
        super(storageManager);
    }
}
