/*
 * Wraps the context of ShowTokenBridgeFragment, a bottom sheet, and calls into its component once
 * on attach. The component holder is built lazily under a lock, and a() returns what it yields. On
 * attach the host context is wrapped once, then the result of a() is cast to r94 and Y is called,
 * with the injected flag keeping this to one time per instance. getContext, the inflater override
 * and the view-model factory route through the wrapper or jl0.a.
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
import com.walletconnect.r94;
import com.walletconnect.ua1;
import com.walletconnect.uh1;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_ShowTokenBridgeFragment extends BottomSheetDialogFragment implements uh1 {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public volatile ua1 componentManager;
    public boolean useFallbackContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // com.walletconnect.uh1
    public final Object a() {
        if (this.componentManager == null) {
            // The lock plus the inner null check mean at most one ua1 is ever assigned, even if
            // several threads call a() together.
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
            // Computed once, alongside the wrapper, from the context before wrapping.
            this.useFallbackContext = pb1.a(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        // Holds when this is the first attach or when ua1.c of the current wrapper is the same
        // activity; a different activity fails it.
        ac.f(contextWrapper == null || ua1.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Set before the call, so the other onAttach overload, which also reaches this point,
        // skips it.
        if (!this.injected) {
            this.injected = true;
            r94 component = (r94) a();
            ShowTokenBridgeFragment fragment = (ShowTokenBridgeFragment) this;
            component.Y();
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
            r94 component = (r94) a();
            ShowTokenBridgeFragment fragment = (ShowTokenBridgeFragment) this;
            component.Y();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() == null && !this.useFallbackContext) {
            // With no host context this yields null unless useFallbackContext was set, in which
            // case the cached wrapper is still returned.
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
