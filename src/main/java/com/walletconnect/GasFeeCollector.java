/*
 * Reacts to each state of a gas-fee Result on a transaction confirmation screen. Loading clears
 * the fee and disables confirmation behind a progress bar. Error shows an error text and a toast.
 * Success picks a gas limit, shows the fee, re-enables confirmation and stores a Transaction on
 * the fragment. Every step reads the fragment's binding afresh and throws if it has not been set.
 */
package com.walletconnect;

import android.widget.Toast;

import com.ixmerex.domain.model.Transaction;
import com.ixmerex.domain.model.WCParam;
import com.ixmerex.wallet.walletconnect.TransactionWCFragment;

import io.ixmerex.R;

import java.math.BigDecimal;
import java.math.BigInteger;
import kotlin.Pair;
import kotlin.Unit;
import org.web3j.utils.Convert;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class GasFeeCollector extends Lambda implements Function1 {
    public final TransactionWCFragment fragment;
    public final WCParam param;

    /**
     * Copied unchanged into the built Transaction; the limit used for the displayed fee may differ
     * from it.
     */
    public final BigInteger gasLimit;

    public GasFeeCollector(TransactionWCFragment transactionWCActivity, com.ixmerex.domain.model.WCParam wCParam, BigInteger bigInteger) {
        super(1);
        this.fragment = transactionWCActivity;
        this.param = wCParam;
        this.gasLimit = bigInteger;
    }

    @Override
    public final Object invoke(Object obj) {

        // A Result that is neither Loading, Success nor Error changes nothing and just returns
        // Unit.
        Result resource = (Result) obj;
        boolean z = resource instanceof Result.Loading;
        final TransactionWCFragment transactionWCFragment = this.fragment;
        if (z) {
            AppLogger.INSTANCE.info("gasFee Loading");
            FragmentTransactionWcBinding transactionWCBinding = transactionWCFragment.binding;
            if (transactionWCBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            transactionWCBinding.feeValue.setText("");
            FragmentTransactionWcBinding transactionWCBinding2 = transactionWCFragment.binding;
            if (transactionWCBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            transactionWCBinding2.confirmButton.setEnabled(false);
            FragmentTransactionWcBinding transactionWCBinding3 = transactionWCFragment.binding;
            if (transactionWCBinding3 != null) {
                // Visibility 0 shows the progress bar; the Success and Error branches later pass 8
                // to hide it again.
                transactionWCBinding3.progressBar.setVisibility(0);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (resource instanceof Result.Success) {
            // The success value pairs a gas price, treated as gwei below, with an alternative gas
            // limit.
            final BigDecimal bigDecimal = (BigDecimal) ((Pair) ((Result.Success) resource).value).getFirst();
            int defaultFlag = TransactionWCFragment.DEFAULT_FLAG;
            BigInteger bigInteger2 = null;
            boolean zStartsWith$default = Intrinsics.areEqual(transactionWCFragment.getChainName(), "ETH (Arbitrum)");
            com.ixmerex.domain.model.WCParam wCParam = this.param;
            BigInteger bigInteger3;
            // The pair's limit is used only on the "ETH (Arbitrum)" chain when the selector starts
            // with the given prefix, ignoring case; every other case takes the limit from the
            // request.
            if (!zStartsWith$default ||
                    !StringsKt.startsWith(transactionWCFragment.getApproveSelector(), "0x095ea7b3", true)) {

                String gas = wCParam.getGas();
                if (gas != null) {

                    // The gas field is parsed as hex after dropping a lowercase 0x prefix, so
                    // "0x5208" gives 21000; a missing field falls back to 200000.
                    bigInteger2 = new BigInteger(StringsKt.removePrefix(gas, "0x"), 16);
                } else {
                    bigInteger2 = new BigInteger("200000");
                }
                bigInteger3 = bigInteger2;
            } else {
                bigInteger3 = (BigInteger) ((Pair) ((Result.Success) resource).value).getSecond();
            }
            // Fee in gwei: a price of 20 times a limit of 21000 gives 420000.
            BigDecimal bigDecimalMultiply = bigDecimal.multiply(new BigDecimal(bigInteger3));


            // Logs the raw price and the chosen limit before any unit conversion.
            AppLogger.INSTANCE.info("gas_price " + bigDecimal + " gas_limit " + bigInteger3);
          

            FragmentTransactionWcBinding transactionWCBinding4 = this.fragment.binding;
            if (transactionWCBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Convert.Unit gwei = Convert.Unit.GWEI;
            // fromWei with GWEI divides by 10^9, so 420000 is shown as 0.00042 followed by the
            // chain name.
            transactionWCBinding4.feeValue.setText(Convert.fromWei(bigDecimalMultiply, gwei).toPlainString() + " " +

                    this.fragment.getChainName());
            FragmentTransactionWcBinding transactionWCBinding5 = fragment.binding;
            if (transactionWCBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            transactionWCBinding5.confirmButton.setEnabled(true);
            FragmentTransactionWcBinding transactionWCBinding6 = fragment.binding;
            if (transactionWCBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            transactionWCBinding6.progressBar.setVisibility(8);

            String str = transactionWCFragment.getWalletAddress();
            String str2 = wCParam.getTo();
            String string = this.gasLimit.toString();
            String string2 = bigInteger3.toString();
            BigDecimal weiFactor = gwei.getWeiFactor();
            // Turns the gwei price into a whole wei amount, dropping any fraction: 20 becomes
            // 20000000000.
            String string3 = bigDecimal.multiply(weiFactor).toBigInteger().toString();
            String string4 = wCParam.getData();
            // Passes the wallet address, the request's recipient and data, the constructor's
            // gasLimit, the chosen limit and the wei price; the remaining arguments are fixed
            // constants.
            this.fragment.setTransaction(new Transaction(str,str2,"",string,null,true,null,null,string2,string3,null,

                    null,null,null,null,string4,null,null,null,null));

            AppLogger.Companion appLogger = AppLogger.INSTANCE;


            appLogger.info("gasFeee_tran " + bigDecimal.multiply(weiFactor).toBigInteger());


        } else if (resource instanceof Result.Error) {

            // Keeps confirmation disabled, replaces the fee with the error string and shows a long
            // toast (duration 1).
            AppLogger.INSTANCE.error("gasFee error " + ((Result.Error) resource).throwable);
            FragmentTransactionWcBinding transactionWCBinding7 = fragment.binding;
            if (transactionWCBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            transactionWCBinding7.confirmButton.setEnabled(false);
            FragmentTransactionWcBinding transactionWCBinding8 = fragment.binding;
            if (transactionWCBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            transactionWCBinding8.feeValue.setText(transactionWCFragment.getString(R.string.error));
            FragmentTransactionWcBinding transactionWCBinding9 = fragment.binding;
            if (transactionWCBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            transactionWCBinding9.progressBar.setVisibility(8);
            Toast.makeText(transactionWCFragment.requireContext(), transactionWCFragment.getString(R.string.error_in_getting_fee), 1).show();
        }
        return Unit.INSTANCE;
    }


}
