/*
 * Resumption state for the suspending getTronTransactions call of WalletRepositoryImpl. When
 * resumed, invokeSuspend stores the outcome in result and calls getTronTransactions again with
 * this object as its continuation. The address, network and repository fields are mutable slots
 * kept across those resumptions.
 */
package com.walletconnect;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.ixmerex.data.web3j.WalletRepositoryImpl", f = "WalletRepositoryImpl.kt", l = { 1104, 1110 , 1118}, m = "getTronTransactions")
public final class GetTronTransactionsContinuation extends ContinuationImpl {
    public String address;
    public String network;
    public WalletRepositoryImpl repository;
    public int label;
    public final WalletRepositoryImpl walletRepository;
    public Object result;

    public GetTronTransactionsContinuation(WalletRepositoryImpl walletRepositoryImpl, Continuation<? super GetTronTransactionsContinuation> continuation) {
        super((Continuation) continuation);
        this.walletRepository = walletRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit of label; the lower 31 bits keep their value.
        this.label |= Integer.MIN_VALUE;
        int[] derivationPath = WalletRepositoryImpl.ETH_DERIVATION_PATH;
        // Both parameters are passed as null, and this continuation object goes along as the third
        // argument.
        return this.walletRepository.getTronTransactions(null, null, this);
    }
}
