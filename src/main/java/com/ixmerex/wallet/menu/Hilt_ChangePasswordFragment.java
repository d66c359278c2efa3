/*
 * Base for ChangePasswordFragment that wraps its context and injects it once. Either onAttach
 * overload builds the wrapper. On the first attach only, it fetches the component via a(), casts
 * it to qx and passes this instance, cast to ChangePasswordFragment, to its i method. getContext
 * and onGetLayoutInflater both hand out wrapped contexts, so code and inflated views see the
 * wrapper rather than the raw host.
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
import com.walletconnect.qx;
import com.walletconnect.ua1;
import com.walletconnect.uh1;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_ChangePasswordFragment extends Fragment implements uh1 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked null check in a() sees an instance another thread assigned under
     * the lock.
     */
    public volatile ua1 componentManager;
    public boolean hasCustomContext;
    /**
     * Only ever set to true, so a detached and reattached fragment is injected at most once.
     */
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
                // Rechecked under the lock: two threads that both saw null queue here, and only
                // the first creates the instance.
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
        // On the first attach contextWrapper is still null and the condition holds; on a reattach,
        // ua1.c of the old wrapper must be this same activity object, compared by reference.
        ac.f(fragmentContextWrapper == null || ua1.c(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Inject dependencies only on the first attach
        if (!this.injected) {
            // Raised before the call, so if injection throws, a later attach does not retry it.
            this.injected = true;
            ((qx) a()).i((ChangePasswordFragment) this);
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
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public Hilt_ChangePasswordFragment() {
    }

    public Hilt_ChangePasswordFragment(int i) {
        super(i);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Inject dependencies only on the first attach
        if (!this.injected) {
            this.injected = true;
            ((qx) a()).i((ChangePasswordFragment) this);
        }
    }
}
