package com.walletconnect;

import com.ixmerex.domain.model.Asset;
import com.ixmerex.wallet.wallet.WalletDetailFragment;

/** Asset row click of WalletDetailFragment: the clicked asset's address becomes the fragment's selectedAddress. */
public final class WalletDetailAssetClick implements AssetAdapter.OnAssetClickListener {
    public final WalletDetailFragment fragment;

    public WalletDetailAssetClick(WalletDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAssetClick(Asset asset) {
        // Only the address reaches the fragment; the asset's name goes to the debug log alone.
        fragment.setSelectedAddress(asset.getAddress());
        AppLogger.INSTANCE.debug("asset click " + asset.getName() + " " + asset.getAddress());
    }
}
