package com.walletconnect;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import io.ixmerex.R;

/** View binding of fragment_menu_wallet_issue (MenuWalletIssueFragment). */
public final class FragmentMenuWalletIssueBinding {
    /** The stepper row; this screen only hides it. */
    public static final class Stepper {
        public final View root;

        /**
         * Package-private, so only code in this package can wrap a view as a Stepper.
         */
        Stepper(View root) {
            this.root = root;
        }

        public View getRoot() {
            return root;
        }
    }

    private final ConstraintLayout rootView;
    public final AppCompatImageView imgArrow;
    public final Stepper lnrStepers;
    public final MaterialTextView tvTitleIssue;
    public final Group groupCheckBox;
    public final Group visibleGroup;
    public final MaterialButton btnContinueWalletIssue;
    public final MaterialTextView tvCheckIssueEight;

    public FragmentMenuWalletIssueBinding(ConstraintLayout rootView, AppCompatImageView imgArrow, Stepper lnrStepers, MaterialTextView tvTitleIssue,
                                          Group groupCheckBox, Group visibleGroup, MaterialButton btnContinueWalletIssue, MaterialTextView tvCheckIssueEight) {
        this.rootView = rootView;
        this.imgArrow = imgArrow;
        this.lnrStepers = lnrStepers;
        this.tvTitleIssue = tvTitleIssue;
        this.groupCheckBox = groupCheckBox;
        this.visibleGroup = visibleGroup;
        this.btnContinueWalletIssue = btnContinueWalletIssue;
        this.tvCheckIssueEight = tvCheckIssueEight;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentMenuWalletIssueBinding bind(View rootView) {
        // The ids are in constructor order and the casts below pick views by position, so
        // reordering ids needs the same reordering there.
        int[] ids = {R.id.img_arrow, R.id.lnr_stepers, R.id.tv_title_issue, R.id.group_check_box, R.id.visible_group,
                R.id.btn_continue_wallet_issue, R.id.tv_check_issue_eight};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // The first id absent from the layout throws, so later ids are not looked up.
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // lnr_stepers stays a bare View inside Stepper, so any view type fits there. The other
        // views are cast and throw ClassCastException on a type mismatch.
        return new FragmentMenuWalletIssueBinding((ConstraintLayout) rootView, (AppCompatImageView) views[0], new Stepper(views[1]),
                (MaterialTextView) views[2], (Group) views[3], (Group) views[4], (MaterialButton) views[5], (MaterialTextView) views[6]);
    }
}
