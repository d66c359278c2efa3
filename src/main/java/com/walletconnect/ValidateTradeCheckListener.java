/*
 * Check-change listener for the trade validation screen. The checked flag enables or disables the
 * action button. The button is then restyled from its resulting enabled state: purple with white
 * text when enabled, gray with the hint color when disabled. The fragment's binding is read again
 * before each use, and a null binding ends in dx1.m("binding") followed by a thrown null.
 */
package com.walletconnect;

import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixmerex.wallet.trade.ValidateTradeFragment;
import io.ixmerex.databinding.FragmentValidateBridgeBinding;

import io.ixmerex.R;

public final class ValidateTradeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final FragmentValidateBridgeBinding $this_apply;
    public final ValidateTradeFragment this$0;

    public ValidateTradeCheckListener(FragmentValidateBridgeBinding binding, ValidateTradeFragment validateTradeFragment) {
        this.$this_apply = binding;
        this.this$0 = validateTradeFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int defaultId = ValidateTradeFragment.DEFAULT_ID;
        // Enables the button on the captured binding. The styling below works on whatever binding
        // the fragment holds now.
        this.$this_apply.actionButton.setEnabled(z);
        FragmentValidateBridgeBinding binding = this.this$0.binding;
        if (binding == null) {
            dx1.m("binding");
            throw null;
        }
        TextView button;
        int textColor;
        // Styling follows the button's enabled state rather than z, so it matches the fragment's
        // current binding even if that binding differs from the captured one.
        if (binding.actionButton.isEnabled()) {
            FragmentValidateBridgeBinding current = this.this$0.binding;
            if (current == null) {
                dx1.m("binding");
                throw null;
            }
            current.actionButton.setBackgroundColor(ContextCompat.getColor(this.this$0.requireContext(), R.color.purple_500));
            FragmentValidateBridgeBinding latest = this.this$0.binding;
            if (latest == null) {
                dx1.m("binding");
                throw null;
            }
            button = latest.actionButton;
            // As an ARGB int, -1 is 0xFFFFFFFF, which is opaque white.
            textColor = -1;
        } else {
            FragmentValidateBridgeBinding current = this.this$0.binding;
            if (current == null) {
                dx1.m("binding");
                throw null;
            }
            current.actionButton.setBackgroundColor(ContextCompat.getColor(this.this$0.requireContext(), R.color.background_gray));
            FragmentValidateBridgeBinding latest = this.this$0.binding;
            if (latest == null) {
                dx1.m("binding");
                throw null;
            }
            // Both colors are resolved against the fragment's context, so requireContext must
            // succeed while the listener fires.
            textColor = ContextCompat.getColor(this.this$0.requireContext(), R.color.hintColor);
            button = latest.actionButton;
        }
        // The text color is applied after the background in both branches, so a button is never
        // left with one updated and not the other.
        button.setTextColor(textColor);
    }
}
