/*
 * Callback for a tether price Result that logs each state and, on success with data, stores the
 * latest CoinConvert value in the activity's SharedPrefs.
 */
package com.walletconnect;

import com.ixmerex.data.local.SharedPrefs;
import com.ixmerex.domain.model.CoinConvert;
import com.ixmerex.wallet.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TetherPriceHandler extends LambdaBase implements Function1 {

    public final MainActivity activity;
    public TetherPriceHandler(MainActivity activity) {
        super(1);
        this.activity = activity;
    }


    @Override
    public Object invoke(Object obj) {
        Result r = (Result) obj;
        if (r instanceof Result.Success) {
            Result.Success success = (Result.Success) r;
            AppLogger.logger.log("tether uccess %" + success.data);
            CoinConvert data = (CoinConvert) success.data;
            // A success with null data is only logged and nothing is stored.
            if (data != null) {
                SharedPrefs prefs = activity.getSharedPrefs();
                String latest = data.getLatest();
                // A null latest value throws here, before anything is written to preferences.
                Intrinsics.checkNotNull(latest);
                prefs.setTetherPrice(latest);

            }
        } else if (r instanceof Result.Error) {
            Result.Error error = (Result.Error) r;
            AppLogger.logger.log("tether Error  %" + error.reason);
        } else if (r instanceof Result.Loading) {
            AppLogger.logger.log("tether Loading ");
        }
        return Unit.INSTANCE;
    }
}
