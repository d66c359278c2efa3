/*
 * Abstract base for SelectMnemonicFragment, a plain Fragment. It wraps the host context once, and
 * on the first attach it casts the result of a() to x24 and calls r(). When an activity attaches
 * again, ac.f is given whether it is the one the wrapper holds. getContext returns the wrapper,
 * inflaters are cloned onto one, and the default ViewModel factory is passed through jl0.a.
 */
package com.ixmerex.wallet.wallet;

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
import com.walletconnect.x24;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_SelectMnemonicFragment extends Fragment implements uh1 {
    /**
     * Null until initContextWrapper first runs with a host; never reset here, so it keeps the
     * first host's wrapper.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public volatile ua1 componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Captured from pb1.a on the host context at the same moment the wrapper is made.
     */
    public boolean contextInjected;
    public boolean injectionDone = false;

    public Hilt_SelectMnemonicFragment() {
    }

    /**
     * Passing a layout id lets Fragment inflate that layout itself in onCreateView.
     */
    public Hilt_SelectMnemonicFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object a() {
        // The first check skips the lock for speed. The second, under the lock, stops two threads
        // from each building a ua1.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ua1(this);
                }
            }
        }
        return this.componentManager.a();
    }

    public final void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = ua1.wrap(super.getContext(), this);
            this.contextInjected = pb1.a(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Both conditions must hold to return null; a missing host alone is not enough once
        // contextInjected is true.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return jl0.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        boolean contextMatches = true;
        if (fragmentContextWrapper != null && ua1.c(fragmentContextWrapper) != activity) {
            contextMatches = false;
        }
        ac.f(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injectionDone) {
            // The cast below throws ClassCastException unless the concrete class is
            // SelectMnemonicFragment.
            this.injectionDone = true;
            x24 entryPoint = (x24) a();
            SelectMnemonicFragment fragment = (SelectMnemonicFragment) this;
            entryPoint.r();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(ua1.wrap(onGetLayoutInflater, this));
    }

    /**
     * Not final here. An override that skips super leaves the wrapper unbuilt and r() uncalled.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            x24 entryPoint = (x24) a();
            SelectMnemonicFragment fragment = (SelectMnemonicFragment) this;
            entryPoint.r();
        }
    }
}
