/*
 * Base for SelectCurrencyTypeBottomSheetFragment, a bottom sheet dialog fragment, adding a Hilt
 * context wrapper and one-time injection. Attaching builds the wrapper through
 * FragmentComponentManager. The first attach casts the component from a() to j24 and passes this
 * instance, as SelectCurrencyTypeBottomSheetFragment, to b. getContext and the layout inflater
 * expose wrapped contexts, and the superclass view-model factory is routed through jl0.a; only the
 * implicit no-argument constructor exists.
 */
package com.ixmerex.wallet.menu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.walletconnect.ac;
import com.walletconnect.j24;
import com.walletconnect.jl0;
import com.walletconnect.pb1;
import com.walletconnect.ua1;
import com.walletconnect.uh1;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_SelectCurrencyTypeBottomSheetFragment extends BottomSheetDialogFragment implements uh1 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile paired with componentLock so a() can skip the lock after the holder is published.
     */
    public volatile ua1 componentManager;
    public boolean hasCustomContext;
    /**
     * Guards injection across repeated attaches of the same instance; it is never cleared.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return jl0.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object a() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ua1(this);
                }
            }
        }
        return this.componentManager.a();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the host context at the same moment the wrapper is made, so both reflect
            // the first attach.
            this.hasCustomContext = pb1.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // contextWrapper is captured before ensureContextWrapper so the comparison uses the
        // wrapper from an earlier attach, if any; on the first attach it is null and the condition
        // is true.
        ac.f(fragmentContextWrapper == null || ua1.c(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Inject dependencies only on the first attach
        if (!this.injected) {
            this.injected = true;
            ((j24) a()).b((SelectCurrencyTypeBottomSheetFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Short-circuits to null before ensureContextWrapper, so no wrapper is built around a
        // missing host.
        if (super.getContext() == null && !this.hasCustomContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Inject dependencies only on the first attach
        if (!this.injected) {
            this.injected = true;
            ((j24) a()).b((SelectCurrencyTypeBottomSheetFragment) this);
        }
    }
}
