package com.walletconnect;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

/**
 * Various views utils.
 */
public final class ViewUtils {
  /**
   * A single shared mutable instance. Changing its size or margins affects every view that uses
   * it.
   */
  public static final ViewGroup.MarginLayoutParams ZERO_MARGIN_PARAMS =
      new ViewGroup.MarginLayoutParams(
          ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT);

  static {
    ZERO_MARGIN_PARAMS.setMargins(0, 0, 0, 0);
  }

  /**
   * Check if a view or any of its descendants is changing its layout through a layout transition.
   *
   * @param view View to find if this view is expected to be animated.
   */
  public static boolean isLayoutChanging(View view) {
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      LayoutTransition transition = group.getLayoutTransition();
      if (transition != null && transition.isChangingLayout()) {
        return true;
      }
      // Searches depth-first and stops at the first changing descendant. Views that are not
      // ViewGroups always give false.
      for (int i = 0; i < group.getChildCount(); i++) {
        if (isLayoutChanging(group.getChildAt(i))) {
          return true;
        }
      }
    }
    return false;
  }

}
