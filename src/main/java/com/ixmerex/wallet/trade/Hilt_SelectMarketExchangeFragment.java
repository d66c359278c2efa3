/*
 * Attaches SelectMarketExchangeFragment to its component and wraps its context. onAttach wraps the
 * host context once, then casts the object from a() to q24 and calls y with the fragment, at most
 * once per instance. getContext and onGetLayoutInflater hand out that wrapper, and the view-model
 * factory passes through jl0.a.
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
import com.walletconnect.pb1;
import com.walletconnect.q24;
import com.walletconnect.ua1;
import com.walletconnect.uh1;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_SelectMarketExchangeFragment extends BottomSheetDialogFragment implements uh1 {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public volatile ua1 componentManager;
    public boolean useFallbackContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // com.walletconnect.uh1
    public final Object a() {
        if (this.componentManager == null) {
            // Double-checked: the second null test inside the lock keeps two threads that both saw
            // null from building two holders, and the volatile field makes the first, unlocked
            // test reliable.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ua1(this);
                }
            }
        }
        return this.componentManager.a();
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // The flag comes from the unwrapped host context, and getContext reads it once that
            // context is gone.
            this.useFallbackContext = pb1.a(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        // Passes when no wrapper exists yet or when ua1.c of the existing one is this same
        // activity, so re-attaching to a different activity fails the check.
        ac.f(contextWrapper == null || ua1.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Both onAttach overloads reach this block, and the flag lets only the first one call into
        // the component.
        if (!this.injected) {
            this.injected = true;
            ((q24) a()).y((SelectMarketExchangeFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((q24) a()).y((SelectMarketExchangeFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Example: after detach super.getContext() is null, so with useFallbackContext false this
        // yields null, and with it true the wrapper built earlier is returned.
        if (super.getContext() == null && !this.useFallbackContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return jl0.a(this, super.getDefaultViewModelProviderFactory());
    }
}
