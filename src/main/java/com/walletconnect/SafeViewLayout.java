/*
 * Sets a view's bounds directly. After the first NoSuchMethodError, the static flag stays false
 * and later calls do nothing.
 */
package com.walletconnect;

import android.view.View;

public class SafeViewLayout extends ViewMatrixTransformer {
    public static boolean canUseNativeLayout = true;

    public void setLeftTopRightBottomSafe(View view, int left, int top, int right, int bottom) {
        if (canUseNativeLayout) {
            try {
                view.setLeftTopRightBottom(left, top, right, bottom);
            } catch (NoSuchMethodError unused) {
                canUseNativeLayout = false;
            }
        }
    }
}
