/*
 * Base for NewMenuFragment that provides a Hilt-wrapped context and injects the fragment once.
 * onAttach makes sure the wrapper exists, then on the first attach casts the component from a() to
 * z03 and calls M with this instance as NewMenuFragment. Unlike the other lifecycle overrides
 * here, onAttach(Context) is not final, so a subclass may override it. Such an override must call
 * super for the wrapper to be built and injection to run.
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
import com.walletconnect.pb1;
import com.walletconnect.ua1;
import com.walletconnect.uh1;
import com.walletconnect.z03;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_NewMenuFragment extends Fragment implements uh1 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Written at most once, inside the locked block of a(), and then only read.
     */
    public volatile ua1 componentManager;
    /**
     * Remains false until the first ensureContextWrapper call, which sets it from pb1.a of the
     * host context.
     */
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
        // Each call asks the same holder again through its a(); nothing is cached here besides the
        // holder.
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
        ac.f(fragmentContextWrapper == null || ua1.c(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Inject dependencies only on the first attach
        if (!this.injected) {
            // Setting the flag first means a reentrant or failing injection call cannot trigger a
            // second injection.
            this.injected = true;
            ((z03) a()).M((NewMenuFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call builds a new wrapper for the clone.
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

    public Hilt_NewMenuFragment() {
    }

    public Hilt_NewMenuFragment(int i) {
        // Hands the content layout id to Fragment(int); injection still waits for onAttach.
        super(i);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Inject dependencies only on the first attach
        if (!this.injected) {
            this.injected = true;
            ((z03) a()).M((NewMenuFragment) this);
        }
    }
}
