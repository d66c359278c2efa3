/*
 * An object whose Drawable can be read and replaced.
 */
package com.walletconnect;

import android.graphics.drawable.Drawable;

public interface DrawableHolder {
  Drawable getDrawable();
  void setDrawable(Drawable drawable);
}
