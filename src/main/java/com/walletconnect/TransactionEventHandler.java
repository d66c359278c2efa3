/*
 * Reacts to a transaction-list Result: any result other than Success is ignored, and on a Success
 * with a non-empty list the first transaction is compared with the last hash stored in shared
 * preferences. When no hash is stored or the first item's hash differs, a notification is shown
 * unless that transaction is a send, and the stored hash is replaced by the first item's hash.
 * invoke returns Unit in every case.
 */
package com.walletconnect;

import com.ixmerex.data.local.SharedPrefs;
import com.ixmerex.domain.model.Transaction;
import com.ixmerex.wallet.MainActivity;

import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TransactionEventHandler extends LambdaBase implements Function1 {
    public final MainActivity activity;

    public TransactionEventHandler(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object input) {
        Result result = (Result) input;
        if (!(result instanceof Result.Loading)) {
            if (result instanceof Result.Success) {
                Result.Success success = (Result.Success) result;
                Collection items = (Collection) success.data;
                // Null or empty data does nothing; the same data is then cast to List, so it must
                // be a List for the first item to be read.
                if (items != null && !items.isEmpty()) {
                    String lastEthTxHash = this.activity.getSharedPrefs().getLastEthTxHash();
                    AppLogger.Delegate logger = AppLogger.INSTANCE;
                    logger.d(LogFormat.concat("last is ", lastEthTxHash));
                    List list = (List) success.data;
                    SharedPrefs sharedPrefs;
                    // An empty stored hash counts as none, so the first item is always recorded,
                    // and it is notified unless it is a send.
                    if (lastEthTxHash == null || lastEthTxHash.length() == 0) {
                        logger.d("in null");
                        if (!((Transaction) list.get(0)).isSend()) {
                            logger.d("in null if");
                            this.activity.showTransactionNotification((Transaction) list.get(0));
                        }
                        sharedPrefs = this.activity.getSharedPrefs();
                        sharedPrefs.setLastEthTxHash(((Transaction) list.get(0)).getTxh());
                    } else {
                        Transaction transaction = (Transaction) list.get(0);
                        // Only list.get(0) is compared, so when several new transactions arrive
                        // together only the first is notified; an equal hash means it was already
                        // handled and nothing changes.
                        if (!Checks.areEqual(transaction.getTxh(), lastEthTxHash)) {
                            logger.d("in notnull if 1");
                            // Send transactions still have their hash stored below, so they are
                            // never notified later either.
                            if (!transaction.isSend()) {
                                logger.d("in notnull if 2");
                                this.activity.showTransactionNotification((Transaction) list.get(0));
                            }
                            sharedPrefs = this.activity.getSharedPrefs();
                            sharedPrefs.setLastEthTxHash(((Transaction) list.get(0)).getTxh());
                        }
                    }
                }
            } else {
                boolean isError = result instanceof Result.Error;
            }
        }
        return Unit.INSTANCE;
    }
}
