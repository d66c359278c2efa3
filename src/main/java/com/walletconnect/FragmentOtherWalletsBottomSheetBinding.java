package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import io.ixmerex.R;

/** View binding of fragment_other_wallets_bottom_sheet.xml: the views its screen uses. */
public final class FragmentOtherWalletsBottomSheetBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView btnClose;
    public final MaterialButton btnContinue;
    public final ImageView ivNoData;
    public final LinearLayout layoutWallets;
    public final RecyclerView rvWallets;
    public final TextView txtNoData;

    public FragmentOtherWalletsBottomSheetBinding(ConstraintLayout root, AppCompatImageView btnClose, MaterialButton btnContinue, ImageView ivNoData, LinearLayout layoutWallets, RecyclerView rvWallets, TextView txtNoData) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnContinue = btnContinue;
        this.ivNoData = ivNoData;
        this.layoutWallets = layoutWallets;
        this.rvWallets = rvWallets;
        this.txtNoData = txtNoData;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * A true attachToParent needs a non-null parent, because the view is attached by
     * parent.addView. Passing parent to inflate with false still lets the parent supply the root's
     * layout params without attaching the view twice.
     */
    public static FragmentOtherWalletsBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_other_wallets_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * view must be the layout's own root, not a container holding it, because every ID is looked
     * up beneath it.
     */
    public static FragmentOtherWalletsBottomSheetBinding bind(View view) {
        AppCompatImageView btnClose = ViewFinder.require(view, R.id.btn_close);
        MaterialButton btnContinue = ViewFinder.require(view, R.id.btnContinue);
        ImageView ivNoData = ViewFinder.require(view, R.id.iv_no_data);
        LinearLayout layoutWallets = ViewFinder.require(view, R.id.layout_wallets);
        RecyclerView rvWallets = ViewFinder.require(view, R.id.rv_wallets);
        TextView txtNoData = ViewFinder.require(view, R.id.txt_no_data);
        // The root must itself be a ConstraintLayout; any other root type fails here with
        // ClassCastException.
        return new FragmentOtherWalletsBottomSheetBinding((ConstraintLayout) view, btnClose, btnContinue, ivNoData, layoutWallets, rvWallets, txtNoData);
    }
}
