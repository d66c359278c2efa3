/*
 * Abstract source of views by position, with isReady telling whether views can be supplied.
 */
package com.walletconnect;

import android.view.View;

public abstract class ViewProvider {
  public abstract View getViewAt(int position);

  public abstract boolean isReady();
}
