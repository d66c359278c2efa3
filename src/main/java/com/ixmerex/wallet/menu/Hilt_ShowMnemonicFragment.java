package com.ixmerex.wallet.menu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.walletconnect.ac;
import com.walletconnect.f94;
import com.walletconnect.jl0;
import com.walletconnect.pb1;
import com.walletconnect.ua1;
import com.walletconnect.uh1;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_ShowMnemonicFragment extends Fragment implements uh1 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile ua1 componentManager;
    /**
     * Captured from pb1.a of the host context when the wrapper is first built and not recomputed
     * on later attaches.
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
        // Fast path: once the holder exists, calls return without entering componentLock.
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
        // contextWrapper is read before ensureContextWrapper runs, so a reattach is checked
        // against the wrapper from the earlier attach; ua1.c of it must be the same activity
        // object.
        ac.f(fragmentContextWrapper == null || ua1.c(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Inject dependencies only on the first attach
        if (!this.injected) {
            // Flag set before the call, so if it throws the step is not retried on a later attach.
            this.injected = true;
            f94 injector = (f94) a();
            ShowMnemonicFragment fragment = (ShowMnemonicFragment) this;
            injector.I();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.hasCustomContext) {
            // A detached fragment whose flag is true still gets the old wrapper rather than null.
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public Hilt_ShowMnemonicFragment() {
    }

    public Hilt_ShowMnemonicFragment(int i) {
        // Forwards the content layout resource id to Fragment(int).
        super(i);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Inject dependencies only on the first attach
        if (!this.injected) {
            this.injected = true;
            f94 injector = (f94) a();
            ShowMnemonicFragment fragment = (ShowMnemonicFragment) this;
            injector.I();
        }
    }
}
