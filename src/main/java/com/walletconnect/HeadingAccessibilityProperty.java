/*
 * An accessibility property for whether a view is a heading, stored as a Boolean under the heading
 * tag ID. Reading and writing the flag go through the Api28Calls helpers. valuesDiffer is the
 * negation of valuesEqual on the two Boolean values.
 */
package com.walletconnect;

import android.view.View;

import io.ixmerex.R;

public final class HeadingAccessibilityProperty extends ViewCompatHelper.AccessibilityProperty {
    public HeadingAccessibilityProperty() {
        super(R.id.tag_accessibility_heading, Boolean.class, 0, 28);
    }

    @Override
    public final void setValue(View view, Object value) {
        ViewCompatHelper.Api28Calls.setAccessibilityHeading(view, (Boolean) value);
    }

    @Override
    public final boolean valuesDiffer(Object oldValue, Object newValue) {
        return !((ViewCompatHelper.AccessibilityProperty) null).valuesEqual((Boolean) oldValue, (Boolean) newValue);
    }

    @Override
    public final Object getValue(View view) {
        return ViewCompatHelper.Api28Calls.isAccessibilityHeading(view);
    }
}
