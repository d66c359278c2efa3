/*
 * Gives BridgeFragment a lazily built component, a wrapped context and a one-time call on that
 * component at first attach. Both onAttach overloads create componentWrapper before reaching the
 * component through a(). getContext and onGetLayoutInflater then hand out wrapped contexts instead
 * of plain ones. componentManager is built once under componentLock, while injected,
 * componentWrapper and isHiltContext are set during attach and never cleared in this class.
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
import com.walletconnect.qq;
import com.walletconnect.ua1;
import com.walletconnect.uh1;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_BridgeFragment extends Fragment implements uh1 {
  public volatile ua1 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public ViewComponentManager.FragmentContextWrapper componentWrapper;

  public boolean isHiltContext;

  @Override
  public final Object a() {
    // Double-checked locking: the outer test skips the lock once the manager exists, and the inner
    // test stops two threads that both saw null from building two managers.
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
      // Uses Fragment's own getContext, not the override below, because the override calls this
      // method while the wrapper is still null.
      componentWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContext = pb1.a(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = componentWrapper;
    // Passes on the first attach, when no wrapper exists yet; on a later attach, ua1.c of the old
    // wrapper must be this same activity instance.
    ac.f(
        wrapper == null || ua1.c(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureComponentWrapper();
    // Member injection runs only on the first attach.
    if (!injected) {
      injected = true;
      qq injector = (qq) a();
      BridgeFragment fragment = (BridgeFragment) this;
      injector.l();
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
      qq injector = (qq) a();
      BridgeFragment fragment = (BridgeFragment) this;
      injector.l();
    }
  }

  @Override
  public final Context getContext() {
    // Before any attach the base context is null and isHiltContext is still false, so null is
    // returned rather than a wrapper around a null base.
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
