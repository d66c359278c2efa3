/*
 * Sends an offchain lookup request through a resolver contract as a Callable task, and returns the
 * raw reply with every double quote removed.
 */
package com.walletconnect;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.web3j.ens.contracts.generated.OffchainResolverContract;

public final class OffchainResolveCall implements Callable {
    public final OffchainResolverContract contract;
    public final String request;

    public OffchainResolveCall(OffchainResolverContract offchainResolverContract, String offchainRequest) {
        this.contract = offchainResolverContract;
        this.request = offchainRequest;
    }

    @Override
    public final Object call() throws IOException {
        // A null reply is returned as null, not as an empty string; an IOException from the
        // contract goes to whoever runs call().
        String result = this.contract.executeCallWithoutDecoding(this.request);
        char[] chars = HexHelper.CHARS;
        return result != null ? result.replace("\"", "") : null;
    }
}
