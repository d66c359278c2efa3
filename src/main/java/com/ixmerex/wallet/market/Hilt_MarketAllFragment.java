/*
 * Gives a plain androidx fragment a wrapped Context, a lazily created ua1 object returned by a(),
 * and a view-model factory built by jl0.a. The first attach creates the context wrapper and passes
 * this fragment, cast to MarketAllFragment, to d() on a() cast to xm2. getContext and
 * onGetLayoutInflater return Hilt FragmentContextWrapper objects rather than the host context
 * itself. Since the attach-time fields are never cleared here, onAttach(Activity) verifies that a
 * later attach uses the same activity.
 */
package com.ixmerex.wallet.market;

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
import com.walletconnect.xm2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_MarketAllFragment extends Fragment implements uh1 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasParentContext;
    /**
     * Declared volatile so a ua1 created inside the lock is visible, fully built, to threads
     * reading it without the lock.
     */
    public volatile ua1 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // com.walletconnect.uh1
    public final Object a() {
        // A second null test under componentLock keeps concurrent first calls from each building a
        // ua1.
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
            // Later calls keep this first wrapper even if super.getContext() has since changed.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = pb1.a(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext = true;
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Always passes on the first attach; afterwards ua1.c of the existing wrapper must be the
        // identical activity instance.
        if (contextWrapper != null && ua1.c(contextWrapper) != activity) {
            sameContext = false;
        }
        ac.f(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Only on the first attach
        if (!this.injected) {
            // Set before d() runs, so the second entry through onAttach(Context), which androidx
            // routes into onAttach(Activity), skips the call.
            this.injected = true;
            ((xm2) a()).d((MarketAllFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater anew each time instead of reusing contextWrapper.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // When the host context is null and hasParentContext is false, no wrapper is built and
        // null is returned.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The result of jl0.a, given this fragment and the superclass default factory, becomes the
        // default factory.
        return jl0.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Only on the first attach
        if (!this.injected) {
            // Unlike the Activity overload, there is no identity check on the context here.
            this.injected = true;
            ((xm2) a()).d((MarketAllFragment) this);
        }
    }
}
