/*
 * Backs ExchangeMinAmountBottomSheet, a bottom-sheet dialog fragment, with a lazily built
 * component, a wrapped context and a one-time call to the component's E method. a() builds the
 * component on demand. onAttach builds the context wrapper, then on the first attach casts a() to
 * a01 and calls E. getContext and onGetLayoutInflater give out wrapped contexts, and the
 * view-model factory goes through jl0.a.
 */
package com.ixmerex.wallet.trade;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.walletconnect.a01;
import com.walletconnect.ac;
import com.walletconnect.jl0;
import com.walletconnect.pb1;
import com.walletconnect.ua1;
import com.walletconnect.uh1;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_ExchangeMinAmountBottomSheet extends BottomSheetDialogFragment implements uh1 {
  /**
   * Created at most once; the volatile field plus the locked recheck in a() ensure this.
   */
  public volatile ua1 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public ViewComponentManager.FragmentContextWrapper componentWrapper;

  public boolean isHiltContext;

  @Override
  public final Object a() {
    // Unlocked read of the volatile field; null sends the caller into the locked section.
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
      // Stored beside the wrapper; getContext uses it, when the base context is null, to choose
      // between null and the wrapper.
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
    // The wrapper and isHiltContext must be in place before the first a() call below.
    ensureComponentWrapper();
    // Member injection runs only on the first attach.
    if (!injected) {
      injected = true;
      a01 injector = (a01) a();
      ExchangeMinAmountBottomSheet fragment = (ExchangeMinAmountBottomSheet) this;
      injector.E();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Every inflater requested for this sheet is a clone whose context is the wrapper built from
    // the original inflater.
    return inflater.cloneInContext(
        (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentWrapper();
    if (!injected) {
      injected = true;
      a01 injector = (a01) a();
      ExchangeMinAmountBottomSheet fragment = (ExchangeMinAmountBottomSheet) this;
      injector.E();
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    ensureComponentWrapper();
    return componentWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Returns the factory jl0.a builds from this sheet and the default factory, not the default
    // itself.
    return jl0.a(this, super.getDefaultViewModelProviderFactory());
  }
}
