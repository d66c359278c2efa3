package com.walletconnect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import io.ixmerex.R;

/**
 * View binding of fragment_deposit_asset (FragmentDepositAsset).
 */
public final class DepositBinding {
    private final LinearLayout rootView;
    public final MaterialButton btnSubmit;
    public final MaterialButton btnToken;
    public final TextInputLayout inputLayout;
    public final TextView tvSendTitle;
    /** The amount field inside inputLayout, as the deposit listener reads it. */
    public final EditText amountInput;

    public DepositBinding(LinearLayout rootView, MaterialButton btnSubmit, MaterialButton btnToken, TextInputLayout inputLayout, TextView tvSendTitle) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.btnToken = btnToken;
        this.inputLayout = inputLayout;
        this.tvSendTitle = tvSendTitle;
        // getEditText is null until the layout holds an EditText. It is read only once here, so a
        // field added later is not seen through amountInput.
        this.amountInput = inputLayout.getEditText();
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DepositBinding bind(View view) {
        // Lookups run in argument order, so the first missing view is the one reported. The root
        // must be a LinearLayout.
        return new DepositBinding((LinearLayout) view,
                (MaterialButton) find(view, R.id.btn_submit),
                (MaterialButton) find(view, R.id.btn_token),
                (TextInputLayout) find(view, R.id.input_layout),
                (TextView) find(view, R.id.tv_send_title));
    }

    private static View find(View root, int id) {
        // findViewById checks root itself as well as its descendants.
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
