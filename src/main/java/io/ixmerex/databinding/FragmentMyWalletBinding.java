package io.ixmerex.databinding;

import com.walletconnect.ViewFinder;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import io.ixmerex.R;

/** View binding of fragment_my_wallet.xml: the views its screen uses. */
public final class FragmentMyWalletBinding {
    public final ConstraintLayout root;

    public FragmentMyWalletBinding(ConstraintLayout root) {
        this.root = root;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Only casts the root and looks up no child views. A root that is not a ConstraintLayout
     * throws ClassCastException.
     */
    public static FragmentMyWalletBinding bind(View view) {
        return new FragmentMyWalletBinding((ConstraintLayout) view);
    }
}
