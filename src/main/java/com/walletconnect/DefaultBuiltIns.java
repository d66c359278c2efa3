/*
 * Kotlin reflection built-ins backed by a lock-based storage manager, with one shared INSTANCE
 * created when the class loads.
 */
package com.walletconnect;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

public final class DefaultBuiltIns extends KotlinBuiltIns {
	
	public static final DefaultBuiltIns INSTANCE = new DefaultBuiltIns();
	
	public DefaultBuiltIns() {
		super(new LockBasedStorageManager("DefaultBuiltIns"));
		createBuiltInsModule(false);
	}
}
