package com.ixmerex.wallet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.walletconnect.ac;
import com.walletconnect.f7;
import com.walletconnect.jl0;
import com.walletconnect.pb1;
import com.walletconnect.ua1;
import com.walletconnect.uh1;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Abstract base for AlertRootBottomSheetFragment that owns a lazily built component and injects
 * the fragment once, on its first attach.
 */
public abstract class Hilt_AlertRootBottomSheetFragment extends BottomSheetDialogFragment implements uh1 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasParentContext;
    public volatile ua1 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // com.walletconnect.uh1
    public final Object a() {
        // Double-checked locking on a volatile field, so concurrent callers build at most one ua1.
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
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            // Computed once alongside the wrapper; getContext later reads it even after
            // super.getContext() returns null.
            this.hasParentContext = pb1.a(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext = true;
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper already exists only after an earlier attach; a different activity now means
        // the fragment outlived its first host.
        if (contextWrapper != null && ua1.c(contextWrapper) != activity) {
            sameContext = false;
        }
        // Fails when sameContext is false, so a retained fragment is not reused under a new
        // activity.
        ac.f(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Only on the first attach
        if (!this.injected) {
            // Set before the component call, so a second attach never injects twice.
            this.injected = true;
            f7 component = (f7) a();
            AlertRootBottomSheetFragment fragment = (AlertRootBottomSheetFragment) this;
            component.z();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that points back to this fragment rather than the bare
        // host.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only while detached and before any wrapper reported a parent context.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can be built through jl0.
        return jl0.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // Same first-attach injection as the Activity overload; the injected flag keeps the two
        // from both running it.
        super.onAttach(context);
        ensureContextWrapper();
        // Only on the first attach
        if (!this.injected) {
            this.injected = true;
            f7 component = (f7) a();
            AlertRootBottomSheetFragment fragment = (AlertRootBottomSheetFragment) this;
            component.z();
        }
    }
}
