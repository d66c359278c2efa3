/*
 * Base for SelectMainWalletFragment, a bottom sheet dialog fragment, giving it a wrapped context
 * and a single injection. Both wrappers here come from ua1.wrap: one around the host context,
 * cached in contextWrapper, and one around each inflater the fragment is asked for. On the first
 * attach the component from a() is cast to o24 and its o method receives this instance as
 * SelectMainWalletFragment.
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
import com.walletconnect.o24;
import com.walletconnect.pb1;
import com.walletconnect.ua1;
import com.walletconnect.uh1;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_SelectMainWalletFragment extends BottomSheetDialogFragment implements uh1 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Created lazily in a() with double-checked locking; volatile lets the unlocked read see the
     * instance assigned under the lock.
     */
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
        if (this.contextWrapper == null) {
            // Only reached while contextWrapper is null, so the first host context fixes the
            // wrapper for this instance.
            this.contextWrapper = ua1.wrap(super.getContext(), this);
            this.hasCustomContext = pb1.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // On a reattach, ua1.c of the cached wrapper must return this very activity; a null
        // wrapper means first attach and makes the condition true.
        ac.f(fragmentContextWrapper == null || ua1.c(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Inject dependencies only on the first attach
        if (!this.injected) {
            this.injected = true;
            ((o24) a()).o((SelectMainWalletFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(ua1.wrap(onGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Null only when there is no host context and hasCustomContext is false, which includes
        // any call before the first attach.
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
            ((o24) a()).o((SelectMainWalletFragment) this);
        }
    }
}
