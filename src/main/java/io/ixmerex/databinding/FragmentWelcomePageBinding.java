package io.ixmerex.databinding;

import com.walletconnect.ViewFinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import io.ixmerex.R;

/** View binding of fragment_welcome_page.xml: the views its screen uses. */
public final class FragmentWelcomePageBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnCreateWallet;
    public final MaterialButton btnImportWallet;
    public final TextView tvWecomeTo;

    /**
     * Both buttons are MaterialButton, so swapping create and import in a call compiles and swaps
     * which button each field holds.
     */
    public FragmentWelcomePageBinding(ConstraintLayout root, MaterialButton btnCreateWallet, MaterialButton btnImportWallet, TextView tvWecomeTo) {
        this.root = root;
        this.btnCreateWallet = btnCreateWallet;
        this.btnImportWallet = btnImportWallet;
        this.tvWecomeTo = tvWecomeTo;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentWelcomePageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only. It must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_welcome_page, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentWelcomePageBinding bind(View view) {
        MaterialButton btnCreateWallet = ViewFinder.require(view, R.id.btn_create_wallet);
        MaterialButton btnImportWallet = ViewFinder.require(view, R.id.btn_import_wallet);
        TextView tvWecomeTo = ViewFinder.require(view, R.id.tv_wecome_to);
        // A root that is not a ConstraintLayout fails here with ClassCastException.
        return new FragmentWelcomePageBinding((ConstraintLayout) view, btnCreateWallet, btnImportWallet, tvWecomeTo);
    }
}
