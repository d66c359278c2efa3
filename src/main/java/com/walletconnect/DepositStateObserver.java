/*
 * Reacts to each deposit state pushed to it by updating the owning trade-validation fragment.
 * Loading shows the progress view and clears the status text. Error hides progress, shows a
 * check-amount message and toasts the error's own text. Success dismisses the fragment and toasts
 * a submitted notice. Any other value is only logged, and Unit is returned in every case.
 */
package com.walletconnect;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.ixmerex.wallet.trade.ValidateTradeFragment;
import io.ixmerex.databinding.FragmentValidateBridgeBinding;

import io.ixmerex.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DepositStateObserver extends LambdaBase implements Function1 {
    public final ValidateTradeFragment fragment;
    public DepositStateObserver(ValidateTradeFragment fragment) {
        // Arity 1: the function is called with one argument, the current state.
        super(1);
        this.fragment = fragment;
    }
    @Override
    public final Object invoke(Object state) {
        Resource resource = (Resource) state;
        // Every state is logged before it is handled, including ones that match no branch below.
        AppLogger.instance.log("in deposit " + resource);
        if (resource instanceof Resource.Loading) {
            ValidateTradeFragment owner = this.fragment;
            FragmentValidateBridgeBinding binding = owner.binding;
            if (binding != null) {
                binding.progressView.setVisibility(View.VISIBLE);
                // The binding is read again after each step; if it is null at either read,
                // Kotlin's uninitialized-property exception is thrown and the rest of the update
                // is skipped.
                binding = owner.binding;
                if (binding != null) {
                    binding.statusText.setText("");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
        } else if (resource instanceof Resource.Error) {
            ValidateTradeFragment owner = this.fragment;
            FragmentValidateBridgeBinding binding = owner.binding;
            if (binding != null) {
                binding.progressView.setVisibility(View.GONE);
                binding = owner.binding;
                if (binding != null) {
                    binding.statusText.setText(owner.getString(R.string.check_amount));
                    Context context = owner.requireContext();
                    Toast.makeText(context, ((Resource.Error) resource).message, Toast.LENGTH_SHORT).show();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
        } else if (resource instanceof Resource.Success) {
            ValidateTradeFragment owner = this.fragment;
            owner.dismiss();
            // The context is fetched after dismiss, and requireContext throws if the fragment is
            // no longer attached at that point.
            Context context = owner.requireContext();
            Toast.makeText(context, owner.getString(R.string.transaction_submitted), Toast.LENGTH_SHORT).show();
        }

        return Unit.INSTANCE;
    }
}
