package com.walletconnect;

import kotlin.reflect.KClass;

/** kotlin.reflect.KClass under its shrunk name (Kotlin files import KClass as e82). */
public interface e82<T> extends KClass<T> {
}
