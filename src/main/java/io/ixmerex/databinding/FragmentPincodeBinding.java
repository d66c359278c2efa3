package io.ixmerex.databinding;

import com.walletconnect.ViewFinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import io.ixmerex.R;

/** Binding of fragment_pincode (PincodeFragment). The six PIN slots are reached under two sets of names (pinFirst.. and pinDigit1..), as the two keypad listeners name them. */
public final class FragmentPincodeBinding {
    public final ConstraintLayout root;
    public final GridLayout gridLayout;
    public final AppCompatImageView ivFingerprint;
    public final LinearLayout pinLayout;
    public final TextView pinFirst;
    public final TextView pinDigit1;
    public final TextView pinSecond;
    public final TextView pinDigit2;
    public final TextView pinThird;
    public final TextView pinDigit3;
    public final TextView pinFourth;
    public final TextView pinDigit4;
    public final TextView pinFifth;
    public final TextView pinDigit5;
    public final TextView pinSixth;
    public final TextView pinDigit6;
    public final TextView tvEnterPin;

    /**
     * The six slots come in order first to sixth. All are TextView, so a swapped argument still
     * compiles and moves both names of that slot.
     */
    public FragmentPincodeBinding(ConstraintLayout root, GridLayout gridLayout, AppCompatImageView ivFingerprint, LinearLayout pinLayout, TextView pinFirst, TextView pinSecond, TextView pinThird, TextView pinFourth, TextView pinFifth, TextView pinSixth, TextView tvEnterPin) {
        this.root = root;
        this.gridLayout = gridLayout;
        this.ivFingerprint = ivFingerprint;
        this.pinLayout = pinLayout;
        this.pinFirst = pinFirst;
        // pinDigitN is the same TextView as the matching ordinal field. Text set through one shows
        // through the other.
        this.pinDigit1 = pinFirst;
        this.pinSecond = pinSecond;
        this.pinDigit2 = pinSecond;
        this.pinThird = pinThird;
        this.pinDigit3 = pinThird;
        this.pinFourth = pinFourth;
        this.pinDigit4 = pinFourth;
        this.pinFifth = pinFifth;
        this.pinDigit5 = pinFifth;
        this.pinSixth = pinSixth;
        this.pinDigit6 = pinSixth;
        this.tvEnterPin = tvEnterPin;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentPincodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only. It must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_pincode, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentPincodeBinding bind(View view) {
        GridLayout gridLayout = ViewFinder.require(view, R.id.grid_layout);
        AppCompatImageView ivFingerprint = ViewFinder.require(view, R.id.iv_fingerprint);
        LinearLayout pinLayout = ViewFinder.require(view, R.id.pin_layout);
        TextView pinFirst = ViewFinder.require(view, R.id.pin_first);
        TextView pinSecond = ViewFinder.require(view, R.id.pin_second);
        TextView pinThird = ViewFinder.require(view, R.id.pin_third);
        TextView pinFourth = ViewFinder.require(view, R.id.pin_fourth);
        TextView pinFifth = ViewFinder.require(view, R.id.pin_fifth);
        TextView pinSixth = ViewFinder.require(view, R.id.pin_sixth);
        TextView tvEnterPin = ViewFinder.require(view, R.id.tv_enter_pin);
        // Root must be a ConstraintLayout, else ClassCastException.
        return new FragmentPincodeBinding((ConstraintLayout) view, gridLayout, ivFingerprint, pinLayout, pinFirst, pinSecond, pinThird, pinFourth, pinFifth, pinSixth, tvEnterPin);
    }
}
