/*
 * Groups the four views of the approve screen (root, title, reject button, approve button) as
 * untyped public fields that callers cast as needed. Both constructors take their arguments in the
 * order root, approve, reject, title, which differs from the field order. One accepts Element
 * values and the other the concrete layout and Material widgets.
 */
package com.walletconnect;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Fields are set once in a constructor and never change afterwards.
 */
public final class ApproveBindingViews {
    public final Object rootView;
    public final Object titleView;
    public final Object rejectButton;
    public final Object approveButton;



    public ApproveBindingViews(Element element, Element element2, Element element3, Element element4) {
        this.rootView = element;
        this.approveButton = element2;
        this.rejectButton = element3;
        this.titleView = element4;
    }
    public ApproveBindingViews(ConstraintLayout constraintLayout, MaterialButton materialButton,
                               MaterialButton materialButton2, MaterialTextView materialTextView) {
        this.rootView = constraintLayout;
        this.approveButton = materialButton;
        this.rejectButton = materialButton2;
        this.titleView = materialTextView;
    }

}
