/*
 * Describes the wallet's session namespace for EVM chains under the "eip155" key. Each instance
 * holds fixed lists of chain ids, RPC method names and event names, plus one account address.
 * toNamespaces turns the chains list and the address into CAIP-10 account ids, and packs them with
 * methods and events into one Wallet.Model.Namespace.Session.
 */
package com.walletconnect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import com.walletconnect.web3.wallet.client.Wallet;

public final class WalletNamespaces {

    public final String accountAddress;
    public final String namespace = "eip155";
    /**
     * Each entry is a CAIP-2 chain id: the namespace, a colon, then the numeric chain id.
     */
    public final List<String> supportedChains = ListHelper.listOf(new String[]{
            "eip155:1", // Ethereum Mainnet
            "eip155:5", // Goerli
            "eip155:56", //Binance Smart Chain Mainnet
            "eip155:97", //Binance Smart Chain Testnet
            "eip155:137", // Polygon Mainnet
            "eip155:80001", // Polygon Mumbai Testnet
            "eip155:43114", // Avalanche C-Chain
            "eip155:43113", // Avalanche Fuji Testnet
            "eip155:250", //Fantom mainnet
            "eip155:40023",
            "eip155:10", // Optimism mainnet
            "eip155:420", // Optimism goerli
            "eip155:42161", // Arbitrum mainnet
            "eip155:421613", // Arbitrum goerli
            "eip155:11155111" // Sepolia
    });
    /**
     * These seven chains are the ones toNamespaces advertises and builds accounts for.
     */
    public final List<String> chains = ListHelper.listOf(new String[]{
            "eip155:1", // OR chainId: 1
            "eip155:56", // Binance Smart Chain Mainnet
            "eip155:137", // Polygon Mainnet
            "eip155:43114",
            "eip155:250",
            "eip155:10",
            "eip155:42161"
    });
    public final List<String> methods = ListHelper.listOf(new String[]{
            "eth_sendTransaction",
            "personal_sign",
            "eth_accounts",
            "eth_requestAccounts",
            "eth_call",
            "eth_getBalance",
            "eth_sendRawTransaction",
            "eth_sign",
            "eth_signTransaction",
            "eth_signTypedData",
            "eth_signTypedData_v4"
    });
    public final List<String> events = ListHelper.listOf(new String[]{
            "chainChanged",
            "accountsChanged"
    });

    public WalletNamespaces(String accountAddress) {
        // A null address throws here, so every account id built later has one.
        Intrinsics.checkNotNullParameter(accountAddress, "accountAddress");
        this.accountAddress = accountAddress;
    }

    public final Map<String, Wallet.Model.Namespace.Session> toNamespaces() {
        List<String> chains = this.chains;
        Iterable<String> iterable = (Iterable) chains;
        ArrayList accountList = new ArrayList(CollectionHelper.sizeOrTen(iterable));
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            // An account id is the chain id, a colon and the address. For example, "eip155:56"
            // with address "A" gives "eip155:56:A", with one entry per chain in list order.
            accountList.add((String) item + ':' + accountAddress);
        }
        List<String> accounts = (List) accountList;
        Wallet.Model.Namespace.Session namespaceModel =
                new Wallet.Model.Namespace.Session(chains, accounts, methods, events);
        // The returned map has one entry, keyed by namespace. Each call builds a new account list
        // and map, and passes the instance's chains, methods and events lists to the Session.
        return NavHelper.mapOf(new Pair(namespace, namespaceModel));
    }
}
