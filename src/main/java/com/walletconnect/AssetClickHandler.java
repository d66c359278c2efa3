package com.walletconnect;

import android.view.View;

import com.ixmerex.domain.model.Asset;

/** Click on an AssetAdapter row: hands the row's asset to the adapter's listener, if one is set. */
public final class AssetClickHandler implements View.OnClickListener {
    public final AssetAdapter adapter;
    public final Asset asset;

    public AssetClickHandler(AssetAdapter adapter, Asset asset) {
        this.adapter = adapter;
        this.asset = asset;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, the click is dropped; the asset is fixed when the handler is made.
        if (adapter.listener != null) {
            adapter.listener.onAssetClick(asset);
        }
    }
}
