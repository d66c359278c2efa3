/*
 * Wires DexFragment to a lazily built component and a wrapped context, and passes the fragment to
 * the component's a0 method once, on the first attach. The two constructors let DexFragment supply
 * a content layout id or none. getContext and onGetLayoutInflater hand out wrapped contexts, and
 * getDefaultViewModelProviderFactory routes the default factory through jl0.a.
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
import com.walletconnect.yp0;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_DexFragment extends Fragment implements uh1 {
  public volatile ua1 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public ViewComponentManager.FragmentContextWrapper componentWrapper;

  public boolean isHiltContext;

  @Override
  public final Object a() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // At most one thread runs this while the manager is null, since the null check repeats
          // under the lock.
          componentManager = new ua1(this);
        }
      }
    }
    return componentManager.a();
  }

  public final void ensureComponentWrapper() {
    if (componentWrapper == null) {
      // The base context comes from Fragment.getContext because the overridden getContext would
      // call back into this method while the wrapper is null.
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
      ((yp0) a()).a0((DexFragment) this);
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
      injected = true;
      ((yp0) a()).a0((DexFragment) this);
    }
  }

  /**
   * No-argument form: Fragment gets no content layout id.
   */
  public Hilt_DexFragment() {}

  /**
   * Forwards the layout id to Fragment's constructor, which inflates it as the content view.
   */
  public Hilt_DexFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    // Returns null before attach, when there is no base context and pb1.a has not reported true.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    ensureComponentWrapper();
    return componentWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The factory that jl0.a returns is used in place of the framework default for view models
    // created through this fragment's default factory.
    return jl0.a(this, super.getDefaultViewModelProviderFactory());
  }

}
