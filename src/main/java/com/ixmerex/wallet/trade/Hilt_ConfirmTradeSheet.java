/*
 * Supplies ConfirmTradeSheet, a bottom-sheet dialog fragment, with a lazily created component, a
 * wrapped context and a single call that passes the sheet to the component's V method. onAttach
 * creates the wrapper first, then on the first attach casts a() to l70 and hands this to V.
 * getContext returns the cached wrapper, and onGetLayoutInflater clones the inflater around a
 * wrapper built from it.
 */
package com.ixmerex.wallet.trade;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.walletconnect.ac;
import com.walletconnect.jl0;
import com.walletconnect.l70;
import com.walletconnect.pb1;
import com.walletconnect.ua1;
import com.walletconnect.uh1;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_ConfirmTradeSheet extends BottomSheetDialogFragment implements uh1 {
  /**
   * Volatile so that a() can read it without the lock and still see a fully constructed instance.
   */
  public volatile ua1 componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before V runs, so a second onAttach from either overload skips the call; nothing in this
   * class resets it.
   */
  public boolean injected = false;

  public ViewComponentManager.FragmentContextWrapper componentWrapper;

  public boolean isHiltContext;

  @Override
  public final Object a() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ua1(this);
        }
      }
    }
    return componentManager.a();
  }

  public final void ensureComponentWrapper() {
    if (componentWrapper == null) {
      componentWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContext = pb1.a(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = componentWrapper;
    ac.f(
        wrapper == null || ua1.c(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureComponentWrapper();
    // Member injection runs only on the first attach.
    if (!injected) {
      injected = true;
      ((l70) a()).V((ConfirmTradeSheet) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone keeps the inflater's settings but swaps its context for a wrapper built from it,
    // so views inflated for this sheet receive the wrapper.
    return inflater.cloneInContext(
        (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentWrapper();
    if (!injected) {
      injected = true;
      ((l70) a()).V((ConfirmTradeSheet) this);
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    // A null base context gets this far only when isHiltContext is true, and
    // ensureComponentWrapper sets that together with the wrapper, so the cached wrapper is
    // returned.
    ensureComponentWrapper();
    return componentWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return jl0.a(this, super.getDefaultViewModelProviderFactory());
  }
}
