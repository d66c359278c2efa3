package com.walletconnect

/**
 * The absolute hosts the repositories and user flows call. Each is read from a system property
 * whose default is the app's own host, so that tests and the stubs can point it at this machine
 * (e.g. `-Dixmerex.exchange.base=http://localhost:8080/`). Every base ends with "/".
 */
object ApiHosts {
    /** The exchange API: auth, wallets, options, estimate, trades, orders, order book. */
    val exchange: String
        get() = System.getProperty("ixmerex.exchange.base", "https://api.nobitex.ir/")

    /** The exchange's market stats host. */
    val stats: String
        get() = System.getProperty("ixmerex.stats.base", "https://api-f.nobitex1.ir/")

    /** The wallet backend that takes Google sign-in tokens. */
    val walletBackend: String
        get() = System.getProperty("ixmerex.backend.base", "https://api.wallet-backend.example/")

    /** The Ethereum JSON-RPC node of the ETH rows (balance, gas, send; WalletRepositoryImpl.getRpcUrl). */
    val ethRpc: String
        get() = System.getProperty("ixmerex.eth.rpc", "https://YOUR_RIVET_API_KEY.eth.rpc.rivet.cloud/")

    /** Etherscan's API, the ETH rows' transaction history (a full URL, not ending with "/"). */
    val etherscan: String
        get() = System.getProperty("ixmerex.etherscan.api", "https://api.etherscan.io/api")

    /** The app's config CDN: rpc.json (the chains' nodes) and version.json (the update check). */
    val appConfig: String
        get() = System.getProperty("ixmerex.config.base", "https://cdn.app-config.example/")

    /** TronGrid's HTTP API, the TRX rows' transaction history (v1/accounts/{address}/transactions[/trc20]). */
    val tronGrid: String
        get() = System.getProperty("ixmerex.tron.http", "https://api.trongrid.io/")

    /** The etherscan-family explorer APIs of the other EVM rows' history (full URLs, as [etherscan]). */
    val bscscan: String
        get() = System.getProperty("ixmerex.bscscan.api", "https://api.bscscan.com/api")
    /**
     * Like every host here, this getter calls System.getProperty on each read, so a property set
     * at run time takes effect on the next call.
     */
    val polygonscan: String
        get() = System.getProperty("ixmerex.polygonscan.api", "https://api.polygonscan.com/api")
    /**
     * A full API URL with no trailing slash, like etherscan; a path joined onto it needs its own
     * '/'.
     */
    val ftmscan: String
        get() = System.getProperty("ixmerex.ftmscan.api", "https://api.ftmscan.com/api")
    /**
     * Each key and default stands alone; overriding one explorer leaves the rest at their
     * defaults.
     */
    val snowtrace: String
        get() = System.getProperty("ixmerex.snowtrace.api", "https://api.snowtrace.io/api")
    /**
     * The property key says "optimism", so set ixmerex.optimism.api to redirect this one.
     */
    val optimisticEtherscan: String
        get() = System.getProperty("ixmerex.optimism.api", "https://api-optimistic.etherscan.io/api")
    /**
     * The default is used only when the key is absent; any set value is returned as it stands.
     */
    val arbiscan: String
        get() = System.getProperty("ixmerex.arbiscan.api", "https://api.arbiscan.io/api")

    /** The ETH block-book explorer (getEthBlockBookTransactions). */
    val blockbook: String
        get() = System.getProperty("ixmerex.blockbook.base", "https://ethblockexplorer.org/api/v2/")

    /** Blockcypher's Bitcoin main-net API: the fee (this URL), balance, unspent outputs and push (a full URL, not ending with "/"). */
    val blockcypher: String
        get() = System.getProperty("ixmerex.btc.api", "https://api.blockcypher.com/v1/btc/main")

    /** The mempool host of the BTC rows' transaction history (`api/address/ADDRESS/txs`). */
    val btcMempool: String
        get() = System.getProperty("ixmerex.btc.mempool", "https://mempool.nobitex.ir/")
}
