/*
 * Builds converters from a shared Gson. Both methods fetch Gson's TypeAdapter for the requested
 * Type and ignore the annotations. a wraps it in a vk1 that yields a converter to qt3, and b wraps
 * it in a zb1 with first argument 4 that yields a converter from qt3.
 */
package com.walletconnect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class uk1 extends pc0.a {
    public final Gson a;

    public uk1(Gson gson) {
        this.a = gson;
    }

    @Override
    public final pc0<?, qt3> a(Type type, Annotation[] annotations) {
        TypeAdapter<?> adapter = a.getAdapter(TypeToken.get(type));
        return new vk1(a, adapter);
    }

    @Override
    public final pc0<qt3, ?> b(Type type, Annotation[] annotations, au3 retrofit) {
        TypeAdapter<?> adapter = a.getAdapter(TypeToken.get(type));
        return new zb1(4, a, adapter);
    }
}
