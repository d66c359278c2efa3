package com.walletconnect;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Factory for creating Web3j clients.
 */
public final class Web3Factory {

    /**
     * Create a Web3j client over the given service.
     *
     * @param service RPC service
     * @return Web3Client instance
     */
    public static org.web3j.protocol.Web3j createWeb3j(org.web3j.protocol.Web3jService service) {
        // Each call builds a new client; nothing is cached.
        return new org.web3j.protocol.core.JsonRpc2_0Web3j(service);
    }

    /**
     * Create a Web3j client with custom configuration.
     *
     * @param service RPC service
     * @param blockTime Block time
     * @param executorService Custom executor service for async operations
     * @return Web3Client instance
     */
    public static org.web3j.protocol.Web3j createWeb3jWithScheduler(
        org.web3j.protocol.Web3jService service,
        long blockTime,
        ScheduledExecutorService executorService
    ) {
        // The executor is passed through to the client rather than created here.
        return new org.web3j.protocol.core.JsonRpc2_0Web3j(service, blockTime, executorService);
    }

    /** The same client as createWeb3j, under the names the flows call (create, build). */
    public static org.web3j.protocol.Web3j create(org.web3j.protocol.Web3jService service) {
        return createWeb3j(service);
    }

    public static org.web3j.protocol.Web3j build(org.web3j.protocol.Web3jService service) {
        return createWeb3j(service);
    }
}
