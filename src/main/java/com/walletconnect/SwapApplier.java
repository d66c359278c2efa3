package com.walletconnect;

import io.zksync.domain.fee.TransactionFee;
import io.zksync.domain.transaction.Swap;
import io.zksync.wallet.DefaultZkASyncWallet;

import java.util.function.Function;

/**
 * Passes each argument, cast to Swap, to DefaultZkASyncWallet.n together with the wallet, gas
 * limit and fee captured at construction, and returns its result.
 */
public final class SwapApplier implements Function {

    public final DefaultZkASyncWallet wallet;

    public final Integer gasLimit;

    public final TransactionFee fee;

    public SwapApplier(DefaultZkASyncWallet wallet, Integer gasLimit, TransactionFee fee) {
        this.wallet = wallet;
        this.gasLimit = gasLimit;
        this.fee = fee;
    }

    @Override
    public Object apply(Object swap) {
        return DefaultZkASyncWallet.n(wallet, gasLimit, fee, (Swap) swap);
    }
}
