/*
 * Serializer for Object values that keeps an e12 property and a name; f passes both to
 * serializers.j and then ends with throw null, so it never returns normally.
 */
package com.walletconnect;

public final class ObjectSerializer extends bj4<Object> {
    public final e12 property;
    public final String name;

    public ObjectSerializer(e12 property, String name) {
        super(Object.class);
        this.property = property;
        this.name = name;
    }

    @Override
    public final void f(o32 gen, z54 serializers, Object value) {
        serializers.j(this.property, this.name);
        throw null;
    }
}
