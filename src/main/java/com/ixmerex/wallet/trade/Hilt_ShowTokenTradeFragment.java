/*
 * Sets up ShowTokenTradeFragment, a bottom sheet, with a wrapped context and a single call into
 * its component. The object from a() comes from one lazily created ua1 holder. Attaching wraps the
 * host context, casts that object to s94 and calls g, guarded so it happens once per instance. The
 * wrapped context is then handed out by getContext and used for inflation, and the view-model
 * factory is passed through jl0.a.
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
import com.walletconnect.s94;
import com.walletconnect.ua1;
import com.walletconnect.uh1;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_ShowTokenTradeFragment extends BottomSheetDialogFragment implements uh1 {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public volatile ua1 componentManager;
    public boolean useFallbackContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // com.walletconnect.uh1
    public final Object a() {
        // The fast path reads the volatile field without locking; only a null result enters the
        // synchronized block, where a second check stops a duplicate holder.
        if (this.componentManager == null) {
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
            // Taken from the same unwrapped context; because both fields are set only while
            // componentContext is null, they stay fixed after the first call.
            this.useFallbackContext = pb1.a(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        // The first attach, with no wrapper yet, always passes; a later attach passes only if
        // ua1.c of the wrapper is this activity.
        ac.f(contextWrapper == null || ua1.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Either onAttach overload may run this, and once the flag is set the other one does
        // nothing further here.
        if (!this.injected) {
            this.injected = true;
            s94 component = (s94) a();
            ShowTokenTradeFragment fragment = (ShowTokenTradeFragment) this;
            component.g();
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
            s94 component = (s94) a();
            ShowTokenTradeFragment fragment = (ShowTokenTradeFragment) this;
            component.g();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() == null && !this.useFallbackContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // jl0.a receives the superclass factory, and its result becomes the default.
        return jl0.a(this, super.getDefaultViewModelProviderFactory());
    }
}
