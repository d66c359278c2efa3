/*
 * Binds a layout holding three word fields, each inside its own TextInputLayout. bind() looks up
 * six child views, requires every one of them, and keeps only the three edit texts.
 */
package com.walletconnect;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixmerex.utils.PasteSupportEditText;

import io.ixmerex.R;

public final class TwelveWordsBinding
{
    /**
     * The first field is a PasteSupportEditText; the second and third are plain TextInputEditText.
     */
    public final PasteSupportEditText editWordOne;
    public final TextInputEditText editWordThree;
    public final TextInputEditText editWordTwo;

    /**
     * The parameter order is one, three, two, which matches the order in which bind() passes them.
     */
    public TwelveWordsBinding(PasteSupportEditText editWordOne, TextInputEditText editWordThree, TextInputEditText editWordTwo) {
        this.editWordOne = editWordOne;
        this.editWordThree = editWordThree;
        this.editWordTwo = editWordTwo;
    }

    public static TwelveWordsBinding bind(View view) {
        // i always holds the id of the view being looked up, so a failed lookup leaves it pointing
        // at the missing view.
        int i = R.id.edTwelveOne;
        PasteSupportEditText pasteSupportEditText = (PasteSupportEditText) CurrencyUtils.findChildView(R.id.edTwelveOne, view);
        if (pasteSupportEditText != null) {
            i = R.id.edTwelveThree;
            TextInputEditText textInputEditText = (TextInputEditText) CurrencyUtils.findChildView(R.id.edTwelveThree, view);
            if (textInputEditText != null) {
                i = R.id.edTwelveTwo;
                TextInputEditText textInputEditText2 = (TextInputEditText) CurrencyUtils.findChildView(R.id.edTwelveTwo, view);
                if (textInputEditText2 != null) {
                    i = R.id.inp_one;
                    // The three TextInputLayouts are only checked for presence and are not stored.
                    if (((TextInputLayout) CurrencyUtils.findChildView(R.id.inp_one, view)) != null) {
                        i = R.id.inp_three;
                        if (((TextInputLayout) CurrencyUtils.findChildView(R.id.inp_three, view)) != null) {
                            i = R.id.inp_two;
                            if (((TextInputLayout) CurrencyUtils.findChildView(R.id.inp_two, view)) != null) {
                                ConstraintLayout rootView = (ConstraintLayout) view;
                                return new TwelveWordsBinding(pasteSupportEditText, textInputEditText, textInputEditText2);
                            }
                        }
                    }
                }
            }
        }
        // Example: if inp_three is absent, i equals R.id.inp_three and the message ends with that
        // resource's name, because every lookup before it succeeded.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
