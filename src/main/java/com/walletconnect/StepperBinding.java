/*
 * Finds the stepper views in an inflated layout and keeps four of them in final fields. bind looks
 * up five IDs in a fixed order and stops at the first one that is missing. The id variable always
 * holds the ID last looked up, so the error can give that view's resource name.
 */
package com.walletconnect;

import android.view.View;
import android.widget.LinearLayout;

import io.ixmerex.R;

public final class StepperBinding {
    public final View steperFive;

    public final View steperFour;

    public final View steperThree;

    public final View steperTwo;

    public StepperBinding(View steperFive, View steperFour, View steperThree, View steperTwo) {
        this.steperFive = steperFive;
        this.steperFour = steperFour;
        this.steperThree = steperThree;
        this.steperTwo = steperTwo;
    }

    public static StepperBinding bind(View rootView) {
        // The lookup order is five, four, one, three, two; if steperThree is absent, for example,
        // the message names steperThree and steperTwo is never looked up.
        int id = R.id.steperFive;
        View steperFive = CurrencyUtils.findChildViewById(id, rootView);
        if (steperFive != null) {
            id = R.id.steperFour;
            View steperFour = CurrencyUtils.findChildViewById(id, rootView);
            if (steperFour != null) {
                id = R.id.steperOne;
                View steperOne = CurrencyUtils.findChildViewById(id, rootView);
                if (steperOne != null) {
                    id = R.id.steperThree;
                    View steperThree = CurrencyUtils.findChildViewById(id, rootView);
                    if (steperThree != null) {
                        id = R.id.steperTwo;
                        View steperTwo = CurrencyUtils.findChildViewById(id, rootView);
                        if (steperTwo != null) {
                            LinearLayout layout = (LinearLayout) rootView;
                            return new StepperBinding(steperFive, steperFour, steperThree, steperTwo);
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException of its own if the ID has no resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
