/*
 * Shows a list of Asset records in a RecyclerView, one row for each entry in the public assets
 * list. onCreateViewHolder inflates the asset_items layout, finds its four child views and wraps
 * them in an AssetItemsBinding held by an AssetViewHolder. onBindViewHolder then fills that
 * binding from the asset at the given position. While the balance is unknown a row shows a
 * progress bar instead of the balance, it picks a coin icon from the asset's name, and it gets a
 * click handler that holds the bound asset.
 */
package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.ixmerex.domain.model.Asset;

import io.ixmerex.R;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class AssetAdapter extends RecyclerView.Adapter {
    /**
     * Starts as null, and nothing in this class reads it; each row's AssetClickHandler is given
     * this adapter instead.
     */
    public OnAssetClickListener listener;

    /**
     * getItemCount and onBindViewHolder read this list directly, and the adapter sends no change
     * notifications of its own, so code that replaces or edits the list must notify the
     * RecyclerView.
     */
    public ArrayList<Asset> assets = new ArrayList<>();

    public final class AssetViewHolder extends RecyclerView.ViewHolder {
        public final AssetItemsBinding binding;

        public AssetViewHolder(AssetItemsBinding assetItemsBinding) {
            super(assetItemsBinding.rootView);
            this.binding = assetItemsBinding;
        }
    }

    public interface OnAssetClickListener {
        void onAssetClick(Asset asset);
    }

    @Override
    public final int getItemCount() {
        return this.assets.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AssetViewHolder assetViewHolder = (AssetViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(assetViewHolder, "holder");
        Object asset = this.assets.get(i);
        Intrinsics.checkNotNullExpressionValue(asset, "data[position]");
        Asset asset2 = (Asset) asset;
        String balance = asset2.getBalance();
        boolean z = true;
        // Null and empty balances both count as still loading, so z stays true; a balance of "" or
        // null shows the progress bar, while "0" shows the text.
        if (balance != null && balance.length() != 0) {
            z = false;
        }
        AssetItemsBinding binding = assetViewHolder.binding;
        // Show the progress indicator until a balance is known.
        if (z) {
            // These are View visibility constants: 8 is GONE and 0 is VISIBLE, so only one of the
            // balance text and the progress bar takes up space.
            binding.tvAssetBalance.setVisibility(8);
            binding.progress.setVisibility(0);
        } else {
            binding.tvAssetBalance.setVisibility(0);
            binding.progress.setVisibility(8);
        }
        binding.tvAssetBalance.setText(asset2.getBalance());
        binding.tvWalletCoinName.setText(asset2.getNetwork());
        String name = asset2.getName();
        // A null name makes this string switch throw NullPointerException. Names outside the
        // cases, including ones that differ only in case such as "eth", leave the image view as it
        // was. ETH and ETH2 share the eth drawable.
        switch (name) {
            case "BNB":
                binding.imgWalletCoin.setImageResource(R.drawable.bnb);
                break;
            case "BTC":
                binding.imgWalletCoin.setImageResource(R.drawable.ic_bitcoin_svg);
                break;
            case "ETH":
                binding.imgWalletCoin.setImageResource(R.drawable.eth);
                break;
            case "FTM":
                binding.imgWalletCoin.setImageResource(R.drawable.fantom);
                break;
            case "TRX":
                binding.imgWalletCoin.setImageResource(R.drawable.trx);
                break;
            case "AVAX":
                binding.imgWalletCoin.setImageResource(R.drawable.avalanche);
                break;
            case "ETH2":
                binding.imgWalletCoin.setImageResource(R.drawable.eth);
                break;
            case "MATIC":
                binding.imgWalletCoin.setImageResource(R.drawable.polygon);
                break;
            case "ETH (OPTIMISM)":
                binding.imgWalletCoin.setImageResource(R.drawable.optimism);
                break;
            default:
                break;
        }
        // A new handler is set on every bind, so a reused row carries the asset it shows now
        // rather than the one it showed before.
        binding.container.setOnClickListener(new AssetClickHandler(this, asset2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself. The root is then
        // cast to ConstraintLayout, so a layout with any other root type throws
        // ClassCastException.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.asset_items, viewGroup, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        // missingId always holds the ID of the lookup about to run. When a lookup returns null,
        // the exception below names that first missing child, and the children after it are not
        // checked.
        int missingId = R.id.img_wallet_coin;
        AppCompatImageView imgWalletCoin = (AppCompatImageView) ViewBindingUtils.findChildViewById(R.id.img_wallet_coin, view);
        if (imgWalletCoin != null) {
            missingId = R.id.progress;
            ProgressBar progress = (ProgressBar) ViewBindingUtils.findChildViewById(R.id.progress, view);
            if (progress != null) {
                missingId = R.id.tv_asset_balance;
                MaterialTextView tvAssetBalance = (MaterialTextView) ViewBindingUtils.findChildViewById(R.id.tv_asset_balance, view);
                if (tvAssetBalance != null) {
                    missingId = R.id.tv_wallet_coin_name;
                    MaterialTextView tvWalletCoinName = (MaterialTextView) ViewBindingUtils.findChildViewById(R.id.tv_wallet_coin_name, view);
                    if (tvWalletCoinName != null) {
                        // The root ConstraintLayout fills two of the binding's slots; no separate
                        // child is looked up for it.
                        AssetItemsBinding binding = new AssetItemsBinding(layout, layout, imgWalletCoin, progress, tvAssetBalance, tvWalletCoinName);
                        return new AssetViewHolder(binding);
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
