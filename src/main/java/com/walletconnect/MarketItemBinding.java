package com.walletconnect;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import io.ixmerex.R;

/** Binding of fragment_first_page (FirstPageFragment): the terms checkbox, the start button and the terms link. */
public final class MarketItemBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnStartIxmeRex;
    public final CheckBox checkBox;
    public final TextView tvTermsOf;

    public MarketItemBinding(ConstraintLayout root, MaterialButton btnStartIxmeRex, CheckBox checkBox, TextView tvTermsOf) {
        this.root = root;
        this.btnStartIxmeRex = btnStartIxmeRex;
        this.checkBox = checkBox;
        this.tvTermsOf = tvTermsOf;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Binds a root inflated elsewhere; this class has no inflate method.
     */
    public static MarketItemBinding bind(View view) {
        // Lookups run in this order, button first.
        MaterialButton btnStartIxmeRex = ViewFinder.require(view, R.id.btn_start_ixme_rex);
        CheckBox checkBox = ViewFinder.require(view, R.id.check_box);
        TextView tvTermsOf = ViewFinder.require(view, R.id.tv_terms_of);
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new MarketItemBinding((ConstraintLayout) view, btnStartIxmeRex, checkBox, tvTermsOf);
    }
}
