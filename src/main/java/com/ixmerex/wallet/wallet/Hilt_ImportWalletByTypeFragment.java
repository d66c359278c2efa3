/*
 * Prepares the import-wallet-by-type fragment for dependency injection. The first attach wraps the
 * host context with ua1.wrap, records whether a context fix applies, and injects through
 * ImportWalletByTypeComponent obtained from a FragmentComponentManager that is created on first
 * use. An injected flag prevents repeat injection across both onAttach overloads. The wrapped
 * context is what getContext returns, inflation uses its own ua1.wrap result, and
 * DefaultViewModelFactories supplies the default ViewModel factory.
 */
package com.ixmerex.wallet.wallet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.walletconnect.ContextFixUtils;
import com.walletconnect.DefaultViewModelFactories;
import com.walletconnect.FragmentComponentManager;
import com.walletconnect.FragmentExtensions;
import com.walletconnect.GeneratedComponentManager;
import com.walletconnect.ImportWalletByTypeComponent;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import com.walletconnect.ua1;

public abstract class Hilt_ImportWalletByTypeFragment extends Fragment implements GeneratedComponentManager {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixNeeded;

  /**
   * Volatile so a thread that skips the lock still reads a fully initialised manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ImportWalletByTypeFragment() {
    super();
  }

  /**
   * Lets a subclass pass a layout id for Fragment to inflate by default.
   */
  public Hilt_ImportWalletByTypeFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void initContextWrapper() {
    // The null guard keeps the first wrapper for the fragment's lifetime, together with the
    // contextFixNeeded value computed with it.
    if (contextWrapper == null) {
      contextWrapper = ua1.wrap(super.getContext(), this);
      contextFixNeeded = ContextFixUtils.needsContextFix(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again while holding the lock, so the manager is created once even under
        // concurrent calls.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Attaching again to a different activity than the one behind the stored wrapper fails this
    // check.
    FragmentExtensions.check(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // The Context overload's super call reaches this method first, so injection normally happens
    // here and the later test there sees the flag already set.
    if (!injected) {
      injected = true;
      ((ImportWalletByTypeComponent) generatedComponent()).inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated layouts receive the ua1.wrap result over the inflater as their context.
    return inflater.cloneInContext(ua1.wrap(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((ImportWalletByTypeComponent) generatedComponent()).inject();
    }
  }

  @Override
  public final Context getContext() {
    // contextFixNeeded is only ever true after a wrapper is built, so this path returns that
    // existing wrapper even when no host context is present.
    if (super.getContext() == null && !contextFixNeeded) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
