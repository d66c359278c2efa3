package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import io.ixmerex.R;

/**
 * View binding of fragment_asset_detail (AssetDetailFragment); k is the balance progress bar.
 */
public final class AssetDetailBinding {
    private final LinearLayout rootView;
    public final MaterialButton btnImportToken;
    public final ImageView imgAssetDetail;
    public final ImageView imgRecieveAsset;
    public final MaterialCardView imgSendAsset;
    public final LinearProgressIndicator k;
    public final RecyclerView recAssetTokens;
    public final TextView tvAssetAddress;
    public final TextView tvAssetDetailBalance;
    // The names AssetTokensResultHandler uses: the progress bar (k), the send card (enabled once
    // the asset's tokens are known), and the token list.
    public final LinearProgressIndicator progressIndicator;
    public final MaterialCardView cardView;
    public final RecyclerView recyclerView;

    public AssetDetailBinding(LinearLayout rootView, MaterialButton btnImportToken, ImageView imgAssetDetail, ImageView imgRecieveAsset, MaterialCardView imgSendAsset, LinearProgressIndicator k, RecyclerView recAssetTokens, TextView tvAssetAddress, TextView tvAssetDetailBalance) {
        this.rootView = rootView;
        this.btnImportToken = btnImportToken;
        this.imgAssetDetail = imgAssetDetail;
        this.imgRecieveAsset = imgRecieveAsset;
        this.imgSendAsset = imgSendAsset;
        this.k = k;
        this.recAssetTokens = recAssetTokens;
        this.tvAssetAddress = tvAssetAddress;
        this.tvAssetDetailBalance = tvAssetDetailBalance;
        // These aliases are the same view objects as k, imgSendAsset and recAssetTokens, not
        // separate views.
        this.progressIndicator = k;
        this.cardView = imgSendAsset;
        this.recyclerView = recAssetTokens;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AssetDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and then added by hand, so the root passed to bind is always
        // the inflated layout and never the parent. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_asset_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AssetDetailBinding bind(View view) {
        // Throws ClassCastException if the layout's root is not a LinearLayout or a view has
        // another type.
        return new AssetDetailBinding((LinearLayout) view,
                (MaterialButton) find(view, R.id.btn_import_token),
                (ImageView) find(view, R.id.img_asset_detail),
                (ImageView) find(view, R.id.img_recieve_asset),
                (MaterialCardView) find(view, R.id.img_send_asset),
                (LinearProgressIndicator) find(view, R.id.progress_asset),
                (RecyclerView) find(view, R.id.rec_asset_tokens),
                (TextView) find(view, R.id.tv_asset_address),
                (TextView) find(view, R.id.tv_asset_detail_balance));
    }

    private static View find(View root, int id) {
        // Every view is required; a missing ID throws NullPointerException naming the resource
        // instead of leaving a null field.
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
