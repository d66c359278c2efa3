/*
 * Shows the gas fee on the send-token screen for each fee result. Loading and error results clear
 * the fee text; a success takes the first BigDecimal of the result's pair, scales and converts it,
 * hands the plain string to the fragment through setSelectedNetwork, and shows it formatted with "
 * ETH" appended.
 */
package com.walletconnect;

import com.ixmerex.wallet.wallet.SendTokenFragment;

import org.web3j.utils.Convert;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SendTokenGasObserver extends LambdaBase implements Function1 {
    public final SendTokenFragment fragment;

    public SendTokenGasObserver(SendTokenFragment sendTokenFragment) {
        super(1);
        this.fragment = sendTokenFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String formatted;
        Resource resource = (Resource) obj;
        // Each branch reads the fragment's late-init binding and throws
        // UninitializedPropertyAccessException if it is unset.
        boolean z = resource instanceof Resource.Loading;
        SendTokenFragment sendTokenFragment = this.fragment;
        if (z) {
            AppLogger.sink.info("gasFee_optimism Loading");
            SendTokenBinding sendTokenBinding = sendTokenFragment.binding;
            if (sendTokenBinding != null) {
                sendTokenBinding.gasFeeText.setText("");
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (resource instanceof Resource.Success) {
            AppLogger.LogPort logger = AppLogger.sink;
            StringBuilder sb = new StringBuilder();
            sb.append("gasFee_optimism Success ");
            Resource.Success success = (Resource.Success) resource;
            sb.append(success.data);
            logger.info(sb.toString());
            // Only the pair's first value is used; the second is ignored.
            Pair feeData = (Pair) success.data;
            BigDecimal bigDecimal = (BigDecimal) feeData.getFirst();
            BigDecimal valueOf = BigDecimal.valueOf(3000);
            Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(this.toLong())");
            // Multiplies by 3000 and converts from wei to gwei by dividing by 10^9: a value of 2
            // gives 6000, then 0.000006, and toPlainString yields 0.000006 rather than 6E-6.
            String plainString = Convert.fromWei(bigDecimal.multiply(valueOf), Convert.Unit.GWEI).toPlainString();
            sendTokenFragment.setSelectedNetwork(plainString);
            SendTokenBinding sendTokenBinding2 = sendTokenFragment.binding;
            if (sendTokenBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.checkNotNull(plainString);
            // Shown with at most ten decimals, rounded down; the raw value is used if formatting fails
            try {
                String pattern = StringSearch.repeat(10, "#");
                // The pattern 0.########## keeps at most ten decimals and drops trailing zeros, so
                // 0.123456789012 shows as 0.123456789 and 1 shows as 1; the value passes through a
                // double first.
                DecimalFormat decimalFormat = new DecimalFormat("0." + pattern, new DecimalFormatSymbols(Locale.US));
                decimalFormat.setRoundingMode(RoundingMode.FLOOR);
                formatted = decimalFormat.format(Double.parseDouble(plainString));
                Intrinsics.checkNotNullExpressionValue(formatted, "{\n                val pa\u2026toDouble())\n            }");
            } catch (Exception unused) {
                formatted = plainString;
            }
            String concat = formatted.concat(" ETH");
            sendTokenBinding2.gasFeeText.setText(concat);
            return Unit.INSTANCE;
        } else if (resource instanceof Resource.Error) {
            AppLogger.sink.info("gasFee_optimism error " + ((Resource.Error) resource).error);
            SendTokenBinding sendTokenBinding3 = sendTokenFragment.binding;
            if (sendTokenBinding3 != null) {
                sendTokenBinding3.gasFeeText.setText("");
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            // Any other resource type leaves the fee text as it is.
            return Unit.INSTANCE;
        }
    }
}
