/*
 * Connects SelectMarketTradeSheetFragment, a bottom sheet, to its component through a wrapped
 * context. Attaching wraps the host context a single time, then casts the result of a() to v24 and
 * passes the fragment to C, guarded by injected so this runs once per instance. The wrapper is
 * what getContext returns and what the layout inflater is cloned with, and the default view-model
 * factory goes through jl0.a.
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
import com.walletconnect.ua1;
import com.walletconnect.uh1;
import com.walletconnect.v24;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_SelectMarketTradeSheetFragment extends BottomSheetDialogFragment implements uh1 {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public volatile ua1 componentManager;
    public boolean useFallbackContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // com.walletconnect.uh1
    public final Object a() {
        if (this.componentManager == null) {
            // Only threads that saw null take the lock, and the repeated test inside keeps the
            // holder single; the field is volatile so the unlocked read is reliable.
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
            this.useFallbackContext = pb1.a(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        // A null wrapper means this is the first attach; otherwise ua1.c of the wrapper must be
        // this activity, or the check fails with the message.
        ac.f(contextWrapper == null || ua1.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Shared by both onAttach overloads, so whichever runs first makes the call and the other
        // skips it.
        if (!this.injected) {
            this.injected = true;
            ((v24) a()).C((SelectMarketTradeSheetFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone get the wrapped context rather than the plain host one.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((v24) a()).C((SelectMarketTradeSheetFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Without a host context the result is null unless useFallbackContext was set, in which
        // case the wrapper made earlier is still handed out.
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
