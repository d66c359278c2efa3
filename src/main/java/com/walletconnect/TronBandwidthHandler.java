/*
 * Kotlin callback that reacts to the result of a bandwidth lookup for a TRON send and updates the
 * confirm-send sheet. Loading is only logged, an error is logged and shown as a message, and
 * success compares the estimated bandwidth with the returned amount. When the estimate is larger,
 * a fee of the estimate divided by 1000 is shown and stored as the transaction's gas price. If the
 * balance cannot cover the amount plus the fee, the sent amount is lowered to fit. The binding
 * must already be set up before this runs, because every view update checks it.
 */
package com.walletconnect;

import android.content.Context;

import com.ixmerex.domain.model.Transaction;
import com.ixmerex.wallet.wallet.ConfirmSendBottomSheet;

import io.ixmerex.R;

import java.math.BigDecimal;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TronBandwidthHandler extends Lambda implements Function1 {
    /**
     * Bandwidth the transaction needs; it is compared with the available amount, and the fee is
     * derived from it.
     */
    public final long estimatedBandwidth;
    public final ConfirmSendBottomSheet bottomSheet;

    public TronBandwidthHandler(long estimatedBandwidth, ConfirmSendBottomSheet bottomSheet) {
        super(1);
        this.estimatedBandwidth = estimatedBandwidth;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        Result resource = (Result) obj;
        if (resource instanceof Result.Loading) {
            AppLogger.LOGGER.log("tronBandwidth_loading");
        }
        else if (resource instanceof Result.Success) {
            AppLogger.LOGGER.log("tronBandwidth_success " + ((Number) ((Result.Success) resource).data).longValue());
            // The fee path runs only when the estimate is larger than the returned amount;
            // otherwise the final else branch just enables the confirm button.
            if (this.estimatedBandwidth > ((Number) ((Result.Success) resource).data).longValue()) {
                // Dividing by 1000 always gives a terminating decimal, so this division cannot
                // throw ArithmeticException; an estimate of 2500 gives a fee of 2.5.
                BigDecimal bandwidthFee = BigDecimal.valueOf(this.estimatedBandwidth).divide(new BigDecimal(1000));
                Transaction transaction = this.bottomSheet.transaction;
                Intrinsics.checkNotNull(transaction);
                String value = transaction.getValue();
                Intrinsics.checkNotNull(value);
                // The transaction value is parsed as a decimal string; text that is not a number
                // makes the BigDecimal constructor throw NumberFormatException.
                final BigDecimal amount = new BigDecimal(value);
                final ConfirmSendBottomSheetBinding feeBinding = this.bottomSheet.binding;
                // A null binding means the view is not ready, so the call throws
                // UninitializedPropertyAccessException; each later binding read repeats this
                // check.
                if (feeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The fee is appended to the existing text rather than replacing it, so text "X"
                // becomes "X = 2.5 TRX".
                feeBinding.feeText.append(" = " + bandwidthFee + " TRX");
                final ConfirmSendBottomSheetBinding totalBinding = this.bottomSheet.binding;
                if (totalBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                totalBinding.totalText.append(" + " + bandwidthFee + " TRX");
                final ConfirmSendBottomSheetBinding warningBinding = this.bottomSheet.binding;
                if (warningBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Visibility 0 is View.VISIBLE, so the warning is shown before either branch below
                // sets its text.
                warningBinding.warningText.setVisibility(0);
                final ConfirmSendBottomSheet confirmSendBottomSheet = this.bottomSheet;
                Intrinsics.checkNotNullExpressionValue(bandwidthFee, "bandwidthFee");
                // The balance covers amount plus fee; for example, balance 20, amount 10 and fee
                // 2.5 give 12.5, which is at most 20, so the send goes ahead unchanged.
                if (bandwidthFee.add(amount).compareTo(new BigDecimal(confirmSendBottomSheet.token.getBalance())) <= 0) {
                    final ConfirmSendBottomSheetBinding buttonBinding = confirmSendBottomSheet.binding;
                    if (buttonBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    buttonBinding.confirmButton.setEnabled(true);
                    final ConfirmSendBottomSheetBinding warningTextBinding = confirmSendBottomSheet.binding;
                    if (warningTextBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final String warning = confirmSendBottomSheet.getString(R.string.insufficient_bandwidth_warning);
                    warningTextBinding.warningText.setText((CharSequence) warning);
                    final ConfirmSendBottomSheetBinding warningColorBinding = confirmSendBottomSheet.binding;
                    if (warningColorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final int color = confirmSendBottomSheet.requireContext().getColor(R.color.progress_text);
                    warningColorBinding.warningText.setTextColor(color);
                    final Transaction gasTransaction = confirmSendBottomSheet.transaction;
                    Intrinsics.checkNotNull(gasTransaction);
                    // The fee is stored as the transaction's gas price in decimal text, for
                    // example "2.5".
                    gasTransaction.setGasPrice(bandwidthFee.toString());
                }
                else {
                    // The balance is short. With balance 10, amount 10 and fee 2.5, the total is
                    // 12.5, the shortfall is 2.5, and the lowered amount is 7.5, which equals
                    // balance minus fee.
                    final BigDecimal total = bandwidthFee.add(amount);
                    Intrinsics.checkNotNullExpressionValue(total, "this.add(other)");
                    final BigDecimal shortfall = total.subtract(new BigDecimal(confirmSendBottomSheet.token.getBalance()));
                    Intrinsics.checkNotNullExpressionValue(shortfall, "this.subtract(other)");
                    final BigDecimal deductedAmount = amount.subtract(shortfall);
                    Intrinsics.checkNotNullExpressionValue(deductedAmount, "this.subtract(other)");
                    // Only a positive lowered amount is applied; with balance 2, amount 1 and fee
                    // 2.5 it would be -0.5, so nothing further changes and this handler does not
                    // enable the confirm button.
                    if (deductedAmount.compareTo(new BigDecimal(0)) > 0) {
                        final ConfirmSendBottomSheetBinding buttonBinding = confirmSendBottomSheet.binding;
                        if (buttonBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        buttonBinding.confirmButton.setEnabled(true);
                        final ConfirmSendBottomSheetBinding warningTextBinding = confirmSendBottomSheet.binding;
                        if (warningTextBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        final int warningResId = R.string.insufficient_bandwidth_warning_and_deduct_value;
                        final String warning = confirmSendBottomSheet.getString(warningResId, new Object[] { deductedAmount });
                        warningTextBinding.warningText.setText((CharSequence) warning);
                        final ConfirmSendBottomSheetBinding warningColorBinding = confirmSendBottomSheet.binding;
                        if (warningColorBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        final int color = confirmSendBottomSheet.requireContext().getColor(R.color.progress_text);
                        warningColorBinding.warningText.setTextColor(color);
                        final Transaction logTransaction = confirmSendBottomSheet.transaction;
                        Intrinsics.checkNotNull(logTransaction);
                        final String gasPrice = logTransaction.getGasPrice();
                        // Logs the gas price before it is replaced with the fee below.
                        AppLogger.LOGGER.log("gasTron1 " + gasPrice);
                        final Transaction gasTransaction = confirmSendBottomSheet.transaction;
                        Intrinsics.checkNotNull(gasTransaction);
                        gasTransaction.setGasPrice(bandwidthFee.toString());
                        final Transaction valueTransaction = confirmSendBottomSheet.transaction;
                        Intrinsics.checkNotNull(valueTransaction);
                        // The amount is lowered so that the amount plus the fee equals the
                        // balance.
                        valueTransaction.setValue(deductedAmount.toString());
                        final ConfirmSendBottomSheetBinding amountBinding = confirmSendBottomSheet.binding;
                        if (amountBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The amount text is replaced, not appended, so it shows only the lowered
                        // value.
                        amountBinding.amountText.setText((CharSequence)(deductedAmount + " TRX"));
                        final ConfirmSendBottomSheetBinding totalTextBinding = confirmSendBottomSheet.binding;
                        if (totalTextBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        final String deductedText = String.valueOf(deductedAmount);
                        final Transaction totalTransaction = confirmSendBottomSheet.transaction;
                        Intrinsics.checkNotNull(totalTransaction);
                        // This read comes after setGasPrice, so the total shows the fee just
                        // stored, for example "7.5 TRX + 2.5 TRX", replacing the text appended
                        // earlier.
                        final String newGasPrice = totalTransaction.getGasPrice();
                        totalTextBinding.totalText.setText((CharSequence)(deductedText + " TRX + " + newGasPrice + " TRX"));
                    }
                }
            }
            else {
                // Enough bandwidth is available, so no fee is added and the only change is
                // enabling the confirm button.
                final ConfirmSendBottomSheetBinding buttonBinding = this.bottomSheet.binding;
                if (buttonBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                buttonBinding.confirmButton.setEnabled(true);
            }
        }
        else if (resource instanceof Result.Error) {
            // On error the confirm button is left as it is, and the user sees the bandwidth-access
            // message.
            AppLogger.LOGGER.log("tronBandwidth_error " + ((Result.Error) resource).error);
            final String errorMessage = this.bottomSheet.getString(R.string.error_accessing_sender_bandwidth);
            Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.error\u2026cessing_sender_bandwidth)");
            Context context = this.bottomSheet.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            CurrencyUtils.showMessage(context, errorMessage);
        }
        // Every branch ends here, so the callback always returns Unit.
        return Unit.INSTANCE;
    }
}
