/*
 * Function that maps each swap Order through DefaultZkASyncWallet.mapOrder, using the stored
 * wallet and a fixed pair of token ids. Any input that is not an Order fails the cast in apply.
 */
package com.walletconnect;

import io.zksync.domain.swap.Order;
import io.zksync.domain.token.TokenId;
import io.zksync.wallet.DefaultZkASyncWallet;

import java.util.function.Function;

public final class SwapOrderMapper implements Function {
    public final DefaultZkASyncWallet wallet;
    public final TokenId firstToken;
    public final TokenId secondToken;

    public SwapOrderMapper(DefaultZkASyncWallet wallet, TokenId firstToken, TokenId secondToken) {
        this.wallet = wallet;
        this.firstToken = firstToken;
        this.secondToken = secondToken;
    }

    @Override
    public final Object apply(Object obj) {
        return DefaultZkASyncWallet.mapOrder(this.wallet, this.firstToken, this.secondToken, (Order) obj);
    }
}
