package com.walletconnect;

import android.view.View;

/** Binding of the error view shown in place of a page that could not load (errorLayoutWebView). */
public final class ErrorLayoutBinding {
    public final View root;

    public ErrorLayoutBinding(View root) {
        this.root = root;
    }

    public static ErrorLayoutBinding bind(View view) {
        // Wraps the view as it is; no child is looked up, so this cannot fail on a missing view.
        return new ErrorLayoutBinding(view);
    }

    public View getRoot() {
        return root;
    }
}
