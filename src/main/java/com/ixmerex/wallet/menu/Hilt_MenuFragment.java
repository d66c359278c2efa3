/*
 * Base for MenuFragment that supplies a Hilt context wrapper and one-time field injection. The
 * first onAttach builds the wrapper, then the lazily created component from a() is cast to eq2 and
 * its k method receives this instance as MenuFragment. Afterwards getContext returns that wrapper
 * and onGetLayoutInflater returns an inflater cloned around a fresh wrapper. The default
 * view-model factory is the superclass one passed through jl0.a.
 */
package com.ixmerex.wallet.menu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.walletconnect.ac;
import com.walletconnect.eq2;
import com.walletconnect.jl0;
import com.walletconnect.pb1;
import com.walletconnect.ua1;
import com.walletconnect.uh1;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_MenuFragment extends Fragment implements uh1 {
    /**
     * Built once by ensureContextWrapper and kept across reattaches; onAttach(Activity) compares
     * it against the new activity.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile ua1 componentManager;
    public boolean hasCustomContext;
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
        // Guarded by the null check, so the wrapper and hasCustomContext are both fixed by the
        // first call.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasCustomContext = pb1.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        ac.f(fragmentContextWrapper == null || ua1.c(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Inject dependencies only on the first attach
        if (!this.injected) {
            this.injected = true;
            ((eq2) a()).k((MenuFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone, not the superclass inflater, is returned, so layouts inflated by this
        // fragment resolve against the wrapped context.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Before any attach, hasCustomContext still has its default false, so with no host context
        // this returns null instead of building a wrapper around null.
        if (super.getContext() == null && !this.hasCustomContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public Hilt_MenuFragment() {
    }

    public Hilt_MenuFragment(int i) {
        // Passes the content layout resource id on to Fragment(int).
        super(i);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Inject dependencies only on the first attach
        if (!this.injected) {
            this.injected = true;
            ((eq2) a()).k((MenuFragment) this);
        }
    }
}
