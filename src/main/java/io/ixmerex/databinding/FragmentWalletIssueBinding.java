package io.ixmerex.databinding;

import com.walletconnect.ViewFinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.google.android.material.button.MaterialButton;
import io.ixmerex.R;

/** View binding of fragment_wallet_issue.xml: the views its screen uses. */
public final class FragmentWalletIssueBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnContinueWalletIssue;
    public final CheckBox checkIssueOne;
    public final CheckBox checkIssueTwo;
    public final CheckBox checkIssueThree;
    public final CheckBox checkIssueFour;
    public final CheckBox checkIssueSix;
    public final CheckBox checkIssueSeven;
    public final CheckBox checkIssueEight;
    public final Group groupCheckBox;
    public final AppCompatImageView imgArrow;
    public final LayoutIssueStepperBinding lnrStepers;
    public final TextView tvCheckIssueEight;
    public final Group visibleGroup;

    /**
     * Seven CheckBox parameters follow in a row. Their order must match the fields, since a
     * swapped pair compiles and rebinds the wrong box.
     */
    public FragmentWalletIssueBinding(ConstraintLayout root, MaterialButton btnContinueWalletIssue, CheckBox checkIssueOne, CheckBox checkIssueTwo, CheckBox checkIssueThree, CheckBox checkIssueFour, CheckBox checkIssueSix, CheckBox checkIssueSeven, CheckBox checkIssueEight, Group groupCheckBox, AppCompatImageView imgArrow, LayoutIssueStepperBinding lnrStepers, TextView tvCheckIssueEight, Group visibleGroup) {
        this.root = root;
        this.btnContinueWalletIssue = btnContinueWalletIssue;
        this.checkIssueOne = checkIssueOne;
        this.checkIssueTwo = checkIssueTwo;
        this.checkIssueThree = checkIssueThree;
        this.checkIssueFour = checkIssueFour;
        this.checkIssueSix = checkIssueSix;
        this.checkIssueSeven = checkIssueSeven;
        this.checkIssueEight = checkIssueEight;
        this.groupCheckBox = groupCheckBox;
        this.imgArrow = imgArrow;
        this.lnrStepers = lnrStepers;
        this.tvCheckIssueEight = tvCheckIssueEight;
        this.visibleGroup = visibleGroup;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentWalletIssueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only. It must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_wallet_issue, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentWalletIssueBinding bind(View view) {
        MaterialButton btnContinueWalletIssue = ViewFinder.require(view, R.id.btn_continue_wallet_issue);
        CheckBox checkIssueOne = ViewFinder.require(view, R.id.check_issue_one);
        CheckBox checkIssueTwo = ViewFinder.require(view, R.id.check_issue_two);
        CheckBox checkIssueThree = ViewFinder.require(view, R.id.check_issue_three);
        CheckBox checkIssueFour = ViewFinder.require(view, R.id.check_issue_four);
        CheckBox checkIssueSix = ViewFinder.require(view, R.id.check_issue_six);
        CheckBox checkIssueSeven = ViewFinder.require(view, R.id.check_issue_seven);
        CheckBox checkIssueEight = ViewFinder.require(view, R.id.check_issue_eight);
        Group groupCheckBox = ViewFinder.require(view, R.id.group_check_box);
        AppCompatImageView imgArrow = ViewFinder.require(view, R.id.img_arrow);
        // The stepper is an included layout: the lnr_stepers view is found, then bound as
        // LayoutIssueStepperBinding.
        LayoutIssueStepperBinding lnrStepers = LayoutIssueStepperBinding.bind(ViewFinder.require(view, R.id.lnr_stepers));
        TextView tvCheckIssueEight = ViewFinder.require(view, R.id.tv_check_issue_eight);
        Group visibleGroup = ViewFinder.require(view, R.id.visible_group);
        // Root must be a ConstraintLayout, else ClassCastException.
        return new FragmentWalletIssueBinding((ConstraintLayout) view, btnContinueWalletIssue, checkIssueOne, checkIssueTwo, checkIssueThree, checkIssueFour, checkIssueSix, checkIssueSeven, checkIssueEight, groupCheckBox, imgArrow, lnrStepers, tvCheckIssueEight, visibleGroup);
    }
}
