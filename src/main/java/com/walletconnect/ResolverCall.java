/*
 * Runs one call on an offchain resolver contract with the given request string and returns the
 * raw, undecoded result with every double-quote character removed, or null when the call yields
 * null.
 */
package com.walletconnect;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.web3j.ens.contracts.generated.OffchainResolverContract;

public final class ResolverCall implements Callable {
    public final OffchainResolverContract resolver;
    public final String request;

    public ResolverCall(OffchainResolverContract resolver, String request) {
        this.resolver = resolver;
        this.request = request;
    }

    @Override
    public final Object call() throws IOException {
        String result = this.resolver.executeCallWithoutDecoding(this.request);
        char[] charTable = y33.a;
        return result != null ? result.replace("\"", "") : null;
    }
}
