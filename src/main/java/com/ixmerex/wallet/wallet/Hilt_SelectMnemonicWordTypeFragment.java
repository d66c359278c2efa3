/*
 * Abstract base that SelectMnemonicWordTypeFragment extends to run Hilt setup under a Material
 * bottom sheet. Attaching goes super.onAttach, then initContextWrapper, then a single cast of a()
 * to y24 and a call to its f0(). The wrapper made at that point is what getContext returns later.
 * onGetLayoutInflater clones the host inflater onto a wrapper of its own, and the default
 * ViewModel factory is replaced by what jl0.a returns.
 */
package com.ixmerex.wallet.wallet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.walletconnect.ac;
import com.walletconnect.jl0;
import com.walletconnect.pb1;
import com.walletconnect.ua1;
import com.walletconnect.uh1;
import com.walletconnect.y24;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_SelectMnemonicWordTypeFragment extends BottomSheetDialogFragment implements uh1 {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public volatile ua1 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean contextInjected;
    /**
     * Shared by both onAttach overloads; whichever runs first flips it and makes the f0() call.
     */
    public boolean injectionDone = false;

    public Hilt_SelectMnemonicWordTypeFragment() {
    }

    @Override
    public final Object a() {
        // The ua1 is built on first use of a(), which the attach code reaches only after the
        // wrapper exists.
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
        // Guarded so the wrapper and contextInjected are set only once, from the first host
        // context seen.
        if (this.componentContext == null) {
            this.componentContext = ua1.wrap(super.getContext(), this);
            this.contextInjected = pb1.a(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands this and the default factory to jl0.a and returns what it builds, so ViewModel
        // lookups without an explicit factory use that result.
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
        // ac.f receives false only when an existing wrapper's activity, as given by ua1.c, differs
        // from the one now attaching.
        ac.f(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            y24 entryPoint = (y24) a();
            SelectMnemonicWordTypeFragment fragment = (SelectMnemonicWordTypeFragment) this;
            entryPoint.f0();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(ua1.wrap(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // super first, so super.getContext() is the new host before initContextWrapper reads it;
        // when Fragment forwards to onAttach(Activity), the flag is already set there.
        super.onAttach(context);
        initContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            y24 entryPoint = (y24) a();
            SelectMnemonicWordTypeFragment fragment = (SelectMnemonicWordTypeFragment) this;
            entryPoint.f0();
        }
    }
}
