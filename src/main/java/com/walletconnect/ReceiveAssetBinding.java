package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import io.ixmerex.R;

/**
 * View binding of fragment_receive_asset (FragmentReceiveAsset): address, QR image, copy and share.
 */
public final class ReceiveAssetBinding {
    private final LinearLayout rootView;
    public final TextView assetAddress;
    public final MaterialButton btnCopy;
    public final MaterialButton btnShareAddress;
    public final ImageView imgArrowBack;
    public final ImageView imgQr;
    public final TextView tvRecieveDetail;

    public ReceiveAssetBinding(LinearLayout rootView, TextView assetAddress, MaterialButton btnCopy, MaterialButton btnShareAddress, ImageView imgArrowBack, ImageView imgQr, TextView tvRecieveDetail) {
        this.rootView = rootView;
        this.assetAddress = assetAddress;
        this.btnCopy = btnCopy;
        this.btnShareAddress = btnShareAddress;
        this.imgArrowBack = imgArrowBack;
        this.imgQr = imgQr;
        this.tvRecieveDetail = tvRecieveDetail;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false, since otherwise addView is called on
     * it.
     */
    public static ReceiveAssetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned root is the layout's LinearLayout; attaching here
        // would return the parent, and bind's cast would fail.
        View root = inflater.inflate(R.layout.fragment_receive_asset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReceiveAssetBinding bind(View view) {
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new ReceiveAssetBinding((LinearLayout) view,
                (TextView) find(view, R.id.asset_address),
                (MaterialButton) find(view, R.id.btn_copy),
                (MaterialButton) find(view, R.id.btn_share_address),
                (ImageView) find(view, R.id.img_arrow_back),
                (ImageView) find(view, R.id.img_qr),
                (TextView) find(view, R.id.tv_recieve_detail));
    }

    /**
     * Fails at bind with the id's resource name, so a layout lacking a view is caught at once
     * rather than at first use.
     */
    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
