/*
 * Static pass-throughs that read and set a PopupWindow's overlap-anchor flag and window layout
 * type by calling the matching PopupWindow methods directly, with no version checks and no stored
 * state.
 */
package com.walletconnect;

import android.widget.PopupWindow;

/** Helper for accessing features in {@link PopupWindow}. */
public final class PopupWindowCompat {

  public static boolean isOverlapAnchor(PopupWindow popupWindow) {
      return popupWindow.getOverlapAnchor();
  }


  public static int getWindowLayoutType(PopupWindow popupWindow) {
      return popupWindow.getWindowLayoutType();

  }

  public static void setOverlapAnchor(PopupWindow popupWindow, boolean overlapAnchor) {
      popupWindow.setOverlapAnchor(overlapAnchor);

  }

  public static void setWindowLayoutType(PopupWindow popupWindow, int layoutType) {
      popupWindow.setWindowLayoutType(layoutType);
  }


}
