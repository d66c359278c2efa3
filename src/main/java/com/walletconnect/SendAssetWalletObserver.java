/*
 * Runs when a Wallet value is delivered to the send-asset screen. It stores the wallet on the
 * fragment and then adjusts the screen according to the fragment's asset name. Finally it installs
 * a click listener on clickableView. The fragment's asset and binding must already be set; an
 * unset one makes the lateinit check throw.
 */
package com.walletconnect;

import android.view.View;

import com.ixmerex.domain.model.Asset;
import com.ixmerex.domain.model.Wallet;
import com.ixmerex.wallet.wallet.FragmentSendAsset;
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SendAssetWalletObserver extends LambdaBase implements Function1 {

    public final FragmentSendAsset fragment;
    public SendAssetWalletObserver(FragmentSendAsset fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Wallet wallet = (Wallet) value;
        // A null wallet throws here, before the fragment is changed.
        Intrinsics.checkNotNullExpressionValue(wallet, "it");
        FragmentSendAsset fragment = this.fragment;
        fragment.wallet = wallet;
        Asset asset = fragment.asset;
        if (asset == null) {
            Intrinsics.throwUninitializedPropertyAccessException("asset");
            // The preceding call throws, so this statement only closes the branch.
            throw null;
        }
        FragmentSendAssetBinding binding;
        // Names are matched exactly and case-sensitively; a null name makes the string switch
        // throw NullPointerException. Visibility 4 is View.INVISIBLE, which hides the options but
        // keeps their space in the layout.
        switch (asset.getName()) {
            case "ETH (OPTIMISM)":
                FragmentSendAsset.onOptimismSelected(fragment);
                break;
            case "TRX":
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.assetOptionsView.setVisibility(4);
                break;
            case "BTC":
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.assetOptionsView.setVisibility(4);
                break;
            case "ETH2":
                WalletViewModel viewModel = fragment.getViewModel();
                // Read back from the field set a few lines above, so this check passes here.
                Wallet currentWallet = fragment.wallet;
                if (currentWallet == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wallet");
                    throw null;
                }
                viewModel.processMnemonic(currentWallet.getMnemonic(), null);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.eth2View.setVisibility(View.VISIBLE);
                break;
            default:
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Any asset name not listed above shows the options.
                binding.assetOptionsView.setVisibility(View.VISIBLE);
                break;
        }

        FragmentSendAssetBinding rootBinding = fragment.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // This runs after the switch, so every branch that returns normally ends with this
        // listener on clickableView.
        FragmentClickListener clickListener = new FragmentClickListener(fragment, 4);
        rootBinding.clickableView.setOnClickListener(clickListener);

        return Unit.INSTANCE;
    }
}
