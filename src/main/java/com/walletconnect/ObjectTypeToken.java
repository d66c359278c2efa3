/*
 * Gson TypeToken subclass that fixes Object as its type argument.
 */
package com.walletconnect;

import com.google.gson.reflect.TypeToken;

public final class ObjectTypeToken extends TypeToken<Object> {
}
