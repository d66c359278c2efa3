/*
 * Singleton one-argument function that takes a MappedEntry and returns its data, rejecting a null
 * argument.
 */
package com.walletconnect;

public final class SpDataMapper extends LambdaBase implements UnaryFunction {

    public static final SpDataMapper INSTANCE = new SpDataMapper();

    public SpDataMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        MappedEntry entry = (MappedEntry) obj;
        NullChecks.checkParameter(entry, "it");
        return entry.getData();
    }
}
