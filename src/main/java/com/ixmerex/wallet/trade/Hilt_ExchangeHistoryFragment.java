/*
 * Provides ExchangeHistoryFragment with a component created on demand, a wrapped context and a
 * one-time call that hands the fragment to the component's v method. Injection state lives in
 * injected and the wrapper in componentWrapper, both shared by the two onAttach overloads and
 * getContext. The constructors mirror Fragment's, with or without a content layout id.
 */
package com.ixmerex.wallet.trade;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.walletconnect.ac;
import com.walletconnect.jl0;
import com.walletconnect.pb1;
import com.walletconnect.ua1;
import com.walletconnect.uh1;
import com.walletconnect.wz0;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_ExchangeHistoryFragment extends Fragment implements uh1 {
  public volatile ua1 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public ViewComponentManager.FragmentContextWrapper componentWrapper;

  public boolean isHiltContext;

  @Override
  public final Object a() {
    // Fast path: once the manager exists, calls return without taking componentLock.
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
      // Evaluated once, on the base context present when the wrapper is first made, and not
      // recomputed on later attaches.
      isHiltContext = pb1.a(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = componentWrapper;
    // For example, a reattach to a second activity passes only if ua1.c of the wrapper built on
    // the first attach returns that second activity.
    ac.f(
        wrapper == null || ua1.c(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureComponentWrapper();
    // Member injection runs only on the first attach.
    if (!injected) {
      injected = true;
      ((wz0) a()).v((ExchangeHistoryFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentWrapper();
    if (!injected) {
      // Set before v is called, so even if v throws, a later attach will not try again.
      injected = true;
      ((wz0) a()).v((ExchangeHistoryFragment) this);
    }
  }

  public Hilt_ExchangeHistoryFragment() {}

  /**
   * Passes the layout id through to Fragment, which inflates it as the content view.
   */
  public Hilt_ExchangeHistoryFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    // With no base context and isHiltContext false, null is returned even if a wrapper was built
    // earlier.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    ensureComponentWrapper();
    return componentWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return jl0.a(this, super.getDefaultViewModelProviderFactory());
  }
}
