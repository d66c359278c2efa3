/*
 * Gives a dialog fragment a wrapped Context, a lazily built ua1 object returned by a(), and a
 * view-model factory from jl0.a. On the first attach, onAttach builds the context wrapper with
 * ua1.wrap and passes this fragment, cast to PincodeFragment, to p() on a() cast to ld3.
 * getContext and onGetLayoutInflater return wrapped contexts rather than the host's own. The
 * wrapper, hasParentContext and injected flags are set once and never cleared here, so a second
 * attach is checked against the first context.
 */
package com.ixmerex.wallet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.walletconnect.ac;
import com.walletconnect.jl0;
import com.walletconnect.ld3;
import com.walletconnect.pb1;
import com.walletconnect.ua1;
import com.walletconnect.uh1;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_PincodeFragment extends DialogFragment implements uh1 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasParentContext;
    /**
     * Volatile so that a ua1 published inside the lock is seen complete by threads that read it
     * without taking componentLock.
     */
    public volatile ua1 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // com.walletconnect.uh1
    public final Object a() {
        // The second null test inside the lock keeps concurrent first callers from each creating a
        // ua1.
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
            // Only the first call builds the wrapper; later calls keep it even if the host context
            // has changed.
            this.contextWrapper = ua1.wrap(super.getContext(), this);
            this.hasParentContext = pb1.a(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext = true;
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // On the first attach contextWrapper is null, so the check passes; after that, ua1.c of
        // the old wrapper must be the very same activity object.
        if (contextWrapper != null && ua1.c(contextWrapper) != activity) {
            sameContext = false;
        }
        ac.f(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Only on the first attach
        if (!this.injected) {
            // The flag is set before p() runs, so the second entry caused by onAttach(Context)
            // forwarding to onAttach(Activity) skips it.
            this.injected = true;
            ((ld3) a()).p((PincodeFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater anew with ua1.wrap, independent of the cached
        // contextWrapper.
        return inflater.cloneInContext(ua1.wrap(inflater, this));
    }

    public Hilt_PincodeFragment() {
    }

    /**
     * Forwards the layout resource id to the androidx base, which inflates that layout as the
     * default view.
     */
    public Hilt_PincodeFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only when both the host context is absent and hasParentContext is false;
        // otherwise the wrapper is returned.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory comes from jl0.a, given this fragment and the superclass default.
        return jl0.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // No check of the previous context is made on this path.
        ensureContextWrapper();
        // Only on the first attach
        if (!this.injected) {
            this.injected = true;
            ((ld3) a()).p((PincodeFragment) this);
        }
    }
}
