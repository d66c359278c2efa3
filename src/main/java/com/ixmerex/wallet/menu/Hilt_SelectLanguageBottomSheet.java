/*
 * Base for SelectLanguageBottomSheet, a bottom sheet dialog fragment, that injects it once and
 * serves a wrapped context. The first attach creates the wrapper, obtains the component from the
 * lazily built holder in a(), casts it to k24 and calls f with this instance as
 * SelectLanguageBottomSheet. Later attaches skip injection. getContext returns the cached wrapper
 * whenever a host context exists or hasCustomContext is true.
 */
package com.ixmerex.wallet.menu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.walletconnect.ac;
import com.walletconnect.jl0;
import com.walletconnect.k24;
import com.walletconnect.pb1;
import com.walletconnect.ua1;
import com.walletconnect.uh1;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_SelectLanguageBottomSheet extends BottomSheetDialogFragment implements uh1 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile ua1 componentManager;
    public boolean hasCustomContext;
    public boolean injected = false;
    /**
     * Dedicated monitor for creating componentManager, kept apart from the fragment's own monitor.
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
                // Runs at most once per instance because of the repeated null check under the
                // lock.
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
            this.hasCustomContext = pb1.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // True for a first attach or a reattach to the identical activity instance; any other
        // activity, even an equal one, makes it false.
        ac.f(fragmentContextWrapper == null || ua1.c(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Inject dependencies only on the first attach
        if (!this.injected) {
            // The cast to SelectLanguageBottomSheet fails with ClassCastException if a subclass of
            // this base is not that type.
            this.injected = true;
            ((k24) a()).f((SelectLanguageBottomSheet) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Returns a clone, leaving the superclass inflater unchanged.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.hasCustomContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload has no previous-context comparison; it only ensures the wrapper and
        // injects once.
        ensureContextWrapper();
        // Inject dependencies only on the first attach
        if (!this.injected) {
            this.injected = true;
            ((k24) a()).f((SelectLanguageBottomSheet) this);
        }
    }
}
