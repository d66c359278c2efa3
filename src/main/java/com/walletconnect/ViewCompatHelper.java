package com.walletconnect;

import android.view.View;
import androidx.core.view.ViewCompat;

/**
 * The pieces of androidx.core's ViewCompat that {@link HeadingAccessibilityProperty} extends and calls (its
 * AccessibilityViewProperty is package-private there); the heading flag itself is read and set through ViewCompat.
 */
public final class ViewCompatHelper {
    private ViewCompatHelper() {
    }

    /** A view property kept under a tag key, for views from API level minApi on. */
    public abstract static class AccessibilityProperty {
        public final int tagKey;
        public final Class<?> type;
        public final int contentChangeType;
        /**
         * Views on API levels below minApi fall outside this property.
         */
        public final int minApi;

        public AccessibilityProperty(int tagKey, Class<?> type, int contentChangeType, int minApi) {
            this.tagKey = tagKey;
            this.type = type;
            this.contentChangeType = contentChangeType;
            this.minApi = minApi;
        }

        public abstract void setValue(View view, Object value);

        public abstract Object getValue(View view);

        public abstract boolean valuesDiffer(Object oldValue, Object newValue);

        /** Null counts as false. */
        public static boolean valuesEqual(Boolean a, Boolean b) {
            // Null counts as false, so (null, false) are equal and (null, true) are not.
            return (a != null && a) == (b != null && b);
        }
    }

    /** The API 28 heading calls. */
    public static final class Api28Calls {
        private Api28Calls() {
        }

        public static void setAccessibilityHeading(View view, boolean heading) {
            // ViewCompat handles API levels below 28 itself, so callers need no version check.
            ViewCompat.setAccessibilityHeading(view, heading);
        }

        public static boolean isAccessibilityHeading(View view) {
            // Reads through ViewCompat, so it can be called on any API level.
            return ViewCompat.isAccessibilityHeading(view);
        }
    }
}
