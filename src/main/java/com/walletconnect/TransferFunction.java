/*
 * Captures a zkSync wallet, nonce and fee, so that each Transfer given to apply is passed together
 * with them to the static DefaultZkASyncWallet.q, whose result comes back unchanged. apply casts
 * its raw input, so any non-Transfer argument throws ClassCastException.
 */
package com.walletconnect;

import io.zksync.domain.fee.TransactionFee;
import io.zksync.domain.transaction.Transfer;
import io.zksync.wallet.DefaultZkASyncWallet;

import java.util.function.Function;

public final class TransferFunction implements Function {
    public final DefaultZkASyncWallet wallet;
    public final Integer nonce;
    public final TransactionFee fee;

    @Override
    public final Object apply(Object p1) {
        return DefaultZkASyncWallet.q(wallet, nonce, fee, (Transfer) p1);
    }

    public TransferFunction(DefaultZkASyncWallet wallet, Integer nonce, TransactionFee fee) {
        this.wallet = wallet;
        this.nonce = nonce;
        this.fee = fee;
    }
}
