/*
 * Base for SelectWalletFragment that wraps its context through ua1.wrap and injects it once. a()
 * lazily builds one component holder under componentLock, and the first onAttach casts its result
 * to o34 and calls b0 with this instance as SelectWalletFragment. getContext returns the cached
 * wrapper, while onGetLayoutInflater wraps each inflater anew and returns a clone bound to that
 * wrapper.
 */
package com.ixmerex.wallet.menu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.walletconnect.ac;
import com.walletconnect.jl0;
import com.walletconnect.o34;
import com.walletconnect.pb1;
import com.walletconnect.ua1;
import com.walletconnect.uh1;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_SelectWalletFragment extends Fragment implements uh1 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile ua1 componentManager;
    /**
     * Stays at its default false until the wrapper is first built; getContext relies on it when
     * the host context is null.
     */
    public boolean hasCustomContext;
    public boolean injected = false;
    /**
     * Final so every thread in a() locks the same object for the fragment's lifetime.
     */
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
                    // Guarded by both null checks, so concurrent first calls still create a single
                    // holder.
                    this.componentManager = new ua1(this);
                }
            }
        }
        return this.componentManager.a();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = ua1.wrap(super.getContext(), this);
            this.hasCustomContext = pb1.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Compares by reference, so reattaching to a recreated activity makes the condition false,
        // while reattaching to the same one keeps it true.
        ac.f(fragmentContextWrapper == null || ua1.c(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Inject dependencies only on the first attach
        if (!this.injected) {
            this.injected = true;
            ((o34) a()).b0((SelectWalletFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(ua1.wrap(onGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.hasCustomContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public Hilt_SelectWalletFragment() {
    }

    public Hilt_SelectWalletFragment(int i) {
        // The int is Fragment(int)'s content layout resource id.
        super(i);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // No old-context comparison here.
        ensureContextWrapper();
        // Inject dependencies only on the first attach
        if (!this.injected) {
            this.injected = true;
            ((o34) a()).b0((SelectWalletFragment) this);
        }
    }
}
