/*
 * Forwards a touch gesture on a view to a spinner's dropdown popup. getPopup gives the popup that
 * receives the forwarded events. When forwarding starts, the spinner popup is shown with the
 * spinner's text direction and alignment if it is not already showing.
 */
package com.walletconnect;

import android.view.View;

public final class SpinnerForwardingListener extends ForwardingTouchListener {
    public final CompatSpinner spinner;
    public final CompatSpinner.DropdownPopup dropdownPopup;

    public SpinnerForwardingListener(CompatSpinner spinner, View view, CompatSpinner.DropdownPopup dropdownPopup) {
        super(view);
        this.spinner = spinner;
        this.dropdownPopup = dropdownPopup;
    }

    @Override // com.walletconnect.ForwardingTouchListener
    public final ShowablePopup getPopup() {
        return this.dropdownPopup;
    }

    @Override // com.walletconnect.ForwardingTouchListener
    public final boolean onForwardingStarted() {
        CompatSpinner spinner = this.spinner;
        // A popup that is already showing is left as it is.
        if (!spinner.getInternalPopup().isShowing()) {
            int direction = CompatSpinner.TextLayout.getTextDirection(spinner);
            int alignment = CompatSpinner.TextLayout.getTextAlignment(spinner);
            spinner.popup.show(direction, alignment);
        }
        // Returns true whether or not the popup had to be shown.
        return true;
    }
}
