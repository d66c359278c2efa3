package com.walletconnect;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import io.ixmerex.R;

/** View binding of fragment_coming_soon_bottom_sheet.xml: the views its screen uses. */
public final class ComingSoonBottomSheetBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnClose;

    public ComingSoonBottomSheetBinding(ConstraintLayout root, MaterialButton btnClose) {
        this.root = root;
        this.btnClose = btnClose;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ComingSoonBottomSheetBinding bind(View view) {
        MaterialButton btnClose = ViewFinder.require(view, R.id.btn_close);
        // The cast throws ClassCastException if the view is not the layout's ConstraintLayout
        // root.
        return new ComingSoonBottomSheetBinding((ConstraintLayout) view, btnClose);
    }
}
