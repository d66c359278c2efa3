/*
 * Reacts to the states of a send operation on the confirm-send bottom sheet by toggling its
 * buttons, progress bar, and loading text through the sheet's view binding. A successful result
 * carries a string that is either one of two literal error markers or a transaction hash. A hash
 * is stored on the transaction, saved through the sheet's view model, and followed by navigation
 * to the success sheet. The binding is re-read from the sheet before each use, and a null binding
 * raises an uninitialized error.
 */
package com.walletconnect;

import android.widget.Toast;

import com.ixmerex.domain.model.Transaction;
import com.ixmerex.wallet.App;
import com.ixmerex.wallet.wallet.ConfirmSendBottomSheet;

/**
 * Handles each send Result. Loading locks the sheet; Success either saves and navigates, or shows
 * the error and unlocks; Error logs, records it and unlocks.
 */
public final class ConfirmSendResultHandler extends LambdaBase implements UnaryFunction {
    /**
     * Sheet whose binding, view model, context, and navigation controller the handler drives.
     */
    public final ConfirmSendBottomSheet sheet;
    /**
     * This same transaction instance is mutated with the hash and then saved, so callers holding
     * it see the new hash.
     */
    public final Transaction transaction;

    public ConfirmSendResultHandler(ConfirmSendBottomSheet sheet, Transaction transaction) {
        super(1);
        this.sheet = sheet;
        this.transaction = transaction;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a Result throws ClassCastException here. A Result of none of
        // the three handled kinds changes nothing and just returns the unit value.
        Result result = (Result) obj;
        ConfirmSendBottomSheet sheet = this.sheet;
        if (result instanceof Result.Loading) {
            BottomSheetConfirmSendBinding binding = sheet.binding;
            if (binding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            // Both buttons stay disabled while sending. Only the error paths re-enable them; a
            // real success navigates away instead.
            binding.confirmButton.setEnabled(false);
            binding = sheet.binding;
            if (binding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            binding.cancelButton.setEnabled(false);
            binding = sheet.binding;
            if (binding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            // 0 is View.VISIBLE. The Success and Error branches set 8 (View.GONE) to hide these
            // views again.
            binding.progressBar.setVisibility(0);
            binding = sheet.binding;
            if (binding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            binding.loadingText.setVisibility(0);
            AppLogger.ROOT.log("send Btc loading");
        } else if (result instanceof Result.Success) {
            Result.Success success = (Result.Success) result;
            // The (String) cast means non-string success data throws here, before the marker check
            // below.
            AppLogger.ROOT.log("send success " + (String) success.data);
            BottomSheetConfirmSendBinding binding = sheet.binding;
            if (binding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            binding.progressBar.setVisibility(8);
            binding = sheet.binding;
            if (binding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            binding.loadingText.setVisibility(8);
            Object data = success.data;
            // For example, data "timeout" or "error in send" takes the else branch and shows the
            // error toast, while any other string is treated as the hash. A null value matches
            // neither marker and goes down the hash path.
            if (!NullChecks.areEqual(data, "timeout") && !NullChecks.areEqual(data, "error in send")) {
                AppLogger.ROOT.log("send success " + (String) data);
                String txHash = (String) data;
                // The hash is set before saving so that the stored transaction carries it.
                this.transaction.setTxh(txHash);
                sheet.getViewModel().saveTransaction(this.transaction);
                AppLogger.ROOT.log("send Btc Success " + (String) data);
                // The null argument passes no bundle to the destination.
                NavHelper.findNavController(sheet).navigate(io.ixmerex.R.id.action_confirmSendBottomSheet_to_successSendBottomSheet, null);
            } else {
                // Duration 0 is Toast.LENGTH_SHORT. The progress views were already hidden above,
                // so only the buttons need re-enabling here.
                Toast.makeText(sheet.requireContext(), sheet.getString(io.ixmerex.R.string.send_error), 0).show();
                binding = sheet.binding;
                if (binding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                binding.confirmButton.setEnabled(true);
                binding = sheet.binding;
                if (binding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                binding.cancelButton.setEnabled(true);
            }
        } else if (result instanceof Result.Error) {
            Result.Error error = (Result.Error) result;
            AppLogger.ROOT.log("send Btc Error " + error.message);
            // Records the error message through the analytics of a newly constructed App instance,
            // passing the literal "btc" as the first two arguments.
            new App().getAnalytics().recordError("btc", "btc", error.message);
            BottomSheetConfirmSendBinding binding = sheet.binding;
            if (binding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            // Unlike the other branches, the binding is read once and reused for all four updates.
            binding.progressBar.setVisibility(8);
            binding.loadingText.setVisibility(8);
            binding.confirmButton.setEnabled(true);
            binding.cancelButton.setEnabled(true);
        }
        return UnitValue.INSTANCE;
    }
}
