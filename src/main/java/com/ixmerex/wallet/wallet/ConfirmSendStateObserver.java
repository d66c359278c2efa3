/*
 * Reacts to each resource-estimate state for a pending send by updating the confirm sheet's views
 * and transaction. A loading state shows view e and disables b, and an error writes "Error" to m
 * and hides e. A success state unpacks a pair of bandwidth and energy counts. With withEnergy set,
 * the energy count becomes a TRX gas limit, which is stored on the sheet's transaction, displayed,
 * and compared with a view-model value before b is re-enabled. Without it, a repository fee query
 * is started and its results go to a TronBandwidthHandler.
 */
package com.ixmerex.wallet.wallet;

import android.view.View;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import com.ixmerex.wallet.wallet.viewModel.WalletViewModel;
import com.walletconnect.ad5;
import com.walletconnect.Result;
import com.walletconnect.TronBandwidthHandler;
import com.walletconnect.bd2;
import com.walletconnect.gf1;
import com.walletconnect.w35;

import java.math.BigDecimal;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class ConfirmSendStateObserver extends bd2 implements gf1 {
    
    /**
     * Sheet whose binding, transaction, wallet and token this observer reads and writes on every
     * state.
     */
    private final ConfirmSendBottomSheet confirmSheet;
    
    /**
     * Chooses between pricing energy here and handing the bandwidth-only case to a separate query.
     */
    private final boolean withEnergy;
    
    public ConfirmSendStateObserver(ConfirmSendBottomSheet confirmSheet, boolean withEnergy) {
        super(1);
        this.confirmSheet = confirmSheet;
        this.withEnergy = withEnergy;
    }
    
    @Override
    public final Object invoke(Object state) {
        if (state instanceof Result.Loading) {
            confirmSheet.binding.e.setVisibility(View.VISIBLE);
            confirmSheet.binding.b.setEnabled(false);
        } else if (state instanceof Result.Success) {
            confirmSheet.binding.e.setVisibility(View.GONE);
            Result.Success res = (Result.Success) state;
            // The success payload must be a Pair of Numbers, bandwidth first and energy second;
            // any other shape fails these casts.
            Pair resources = (Pair) res.data;
            long bandwidth = ((Number) resources.getFirst()).longValue();
            long energy = ((Number) resources.getSecond()).longValue();
            if (withEnergy) {
                confirmSheet.binding.m.setText(bandwidth + " Bandwidth + " + energy + " Energy");
                // energy times 420, scaled down by 10^6, plus 1
                confirmSheet.transaction.setGasLimit(new BigDecimal(String.valueOf(energy * 420)).divide(BigDecimal.TEN.pow(6)).add(new BigDecimal(1)).toString());
                // Example: energy 65000 gives 27,300,000, which divided down is 27.3, plus 1 makes
                // 28.3, shown as "28.3 TRX". Dividing by a power of ten always terminates, so
                // divide needs no rounding mode.
                confirmSheet.binding.i.setText(confirmSheet.transaction.getGasLimit() + " TRX");
                // Appends to k's existing text instead of replacing it.
                confirmSheet.binding.k.append(" + " + confirmSheet.binding.i.getText());
                String gasLimit = confirmSheet.transaction.getGasLimit();
                String balance = confirmSheet.getViewModel().getNetworkName().getValue();
                // With a null value neither branch runs, so b keeps its state, which is disabled
                // if a loading state came first.
                if (balance != null) {
                    // The value must parse as a decimal, or the BigDecimal constructor throws
                    // NumberFormatException; a value below the gas limit shows l and leaves b
                    // disabled.
                    if (new BigDecimal(balance).compareTo(new BigDecimal(gasLimit)) < 0) {
                        confirmSheet.binding.l.setVisibility(View.VISIBLE);
                    } else {
                        confirmSheet.binding.b.setEnabled(true);
                    }
                }
            } else {
                confirmSheet.binding.m.setText(bandwidth + " Bandwidth");
                WalletViewModel viewModel = confirmSheet.getViewModel();
                // The mnemonic is trimmed of surrounding whitespace before it is passed to the
                // repository query.
                String mnemonic = StringsKt.trim((CharSequence) confirmSheet.wallet.getMnemonic()).toString();
                String walletAddress = confirmSheet.token.getWalletAddress();
                LiveData feeData = FlowLiveDataConversions.asLiveData(((ad5) viewModel.getRepository().a).H(mnemonic, walletAddress));
                // Observation is bound to the sheet's view lifecycle, so updates stop once that
                // view is destroyed.
                feeData.observe(confirmSheet.getViewLifecycleOwner(), new FunctionObserver(new TronBandwidthHandler(bandwidth, confirmSheet)));
            }
        } else if (state instanceof Result.Error) {
            // b's enabled state is not touched here.
            confirmSheet.binding.m.setText("Error");
            confirmSheet.binding.e.setVisibility(View.GONE);
        }
        return w35.a;
    }
}
