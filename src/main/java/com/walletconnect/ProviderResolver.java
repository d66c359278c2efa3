/*
 * Picks the resolver that turns a signature string and a list of o05<AbiType> into AbiTypes: the
 * first yg1 service that ServiceLoader finds, else a ResultDecoder created on first need and kept
 * in a static field.
 */
package com.walletconnect;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

public abstract class ProviderResolver {
    public static final ServiceLoader<yg1> providers;

    public static ResultDecoder fallbackProvider;

    static {
        providers = ServiceLoader.load(yg1.class);
    }

    // Uses the first registered provider, else a lazily created default decoder.
    public static List<AbiType> resolve(final String signature, final List<o05<AbiType>> transformer) {
        final Iterator<yg1> iterator = ProviderResolver.providers.iterator();
        ProviderResolver resolver;
        // Only the first provider is used; later ones are ignored.
        if (iterator.hasNext()) {
            resolver = iterator.next().get();
        } else {
            // Once created, the fallback is reused by every later call that finds no provider.
            if (ProviderResolver.fallbackProvider == null) {
                ProviderResolver.fallbackProvider = new ResultDecoder();
            }
            resolver = ProviderResolver.fallbackProvider;
        }
        return resolver.doResolve(signature, transformer);
    }

    public abstract List<AbiType> doResolve(final String p0, final List<o05<AbiType>> p1);
}
