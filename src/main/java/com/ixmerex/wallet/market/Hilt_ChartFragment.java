/*
 * Provides a plain androidx fragment with a wrapped Context, a ua1 object created lazily and
 * exposed through a(), and a view-model factory from jl0.a. During the first attach, onAttach
 * builds the context wrapper, then casts a() to mz and calls X(). getContext and
 * onGetLayoutInflater return Hilt FragmentContextWrapper objects, so inflated views and getContext
 * callers see the wrapper rather than the host. The contextWrapper, hasParentContext and injected
 * fields are never reset here, which is why onAttach(Activity) checks that any repeat attach uses
 * the same activity.
 */
package com.ixmerex.wallet.market;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.walletconnect.ac;
import com.walletconnect.jl0;
import com.walletconnect.mz;
import com.walletconnect.pb1;
import com.walletconnect.ua1;
import com.walletconnect.uh1;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_ChartFragment extends Fragment implements uh1 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasParentContext;
    /**
     * Volatile gives threads that skip componentLock a fully constructed view of the ua1 published
     * inside it.
     */
    public volatile ua1 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // com.walletconnect.uh1
    public final Object a() {
        // The outer test skips locking in the common case; the inner one prevents a second ua1
        // when two threads arrive together.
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
            // Only the first call creates the wrapper and sets hasParentContext; it is never
            // rebuilt for a new context.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = pb1.a(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext = true;
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Trace: first attach, contextWrapper is null, so sameContext stays true; a second attach
        // to another activity makes ua1.c of the old wrapper differ, so ac.f receives false.
        if (contextWrapper != null && ua1.c(contextWrapper) != activity) {
            sameContext = false;
        }
        ac.f(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Only on the first attach
        if (!this.injected) {
            // Because onAttach(Context) enters onAttach(Activity) through the androidx base when
            // an activity hosts the fragment, the flag must be set before X() to keep it to one
            // call.
            this.injected = true;
            mz component = (mz) a();
            ChartFragment fragment = (ChartFragment) this;
            component.X();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call returns an inflater cloned around a newly built wrapper, not the cached
        // contextWrapper.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public Hilt_ChartFragment() {
    }

    /**
     * The layout resource id is forwarded to androidx Fragment, which inflates it as the default
     * content view.
     */
    public Hilt_ChartFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Null is returned only when the host context is null and hasParentContext is false;
        // hasParentContext is only set alongside the wrapper.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Replaces the default factory with the one jl0.a builds from this fragment and the
        // superclass factory.
        return jl0.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Only on the first attach
        if (!this.injected) {
            // Same first-attach step as the Activity overload, but without its context check.
            this.injected = true;
            mz component = (mz) a();
            ChartFragment fragment = (ChartFragment) this;
            component.X();
        }
    }
}
