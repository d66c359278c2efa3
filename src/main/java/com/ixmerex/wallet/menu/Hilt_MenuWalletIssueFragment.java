/*
 * Base for MenuWalletIssueFragment: wraps the host context and performs field injection the first
 * time the fragment attaches. The component holder is created lazily and thread by thread in a();
 * onAttach casts its result to tq2 and hands this instance, as MenuWalletIssueFragment, to S. The
 * injected flag and the one-time wrapper make later attaches reuse both, and getContext hands out
 * the wrapper whenever a context is available.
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
import com.walletconnect.tq2;
import com.walletconnect.ua1;
import com.walletconnect.uh1;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_MenuWalletIssueFragment extends Fragment implements uh1 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile ua1 componentManager;
    public boolean hasCustomContext;
    /**
     * Instance state, so each new fragment object is injected on its own first attach, while a
     * reused one is not injected again.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return jl0.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object a() {
        // Unlocked first check keeps later calls from taking componentLock once the holder exists.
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
            this.hasCustomContext = pb1.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Holds only when contextWrapper is null (first attach) or ua1.c of the existing wrapper
        // is the same activity object; any other reattach makes the condition false.
        ac.f(fragmentContextWrapper == null || ua1.c(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Inject dependencies only on the first attach
        if (!this.injected) {
            this.injected = true;
            ((tq2) a()).S((MenuWalletIssueFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns the wrapper even after the host is gone when hasCustomContext was set true at
        // wrapper creation.
        if (super.getContext() == null && !this.hasCustomContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public Hilt_MenuWalletIssueFragment() {
    }

    public Hilt_MenuWalletIssueFragment(int i) {
        super(i);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same single-injection path as the Activity overload, but without comparing the old
        // wrapper with the new context.
        ensureContextWrapper();
        // Inject dependencies only on the first attach
        if (!this.injected) {
            this.injected = true;
            ((tq2) a()).S((MenuWalletIssueFragment) this);
        }
    }
}
