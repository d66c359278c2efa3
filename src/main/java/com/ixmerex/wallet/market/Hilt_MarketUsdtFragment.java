/*
 * Sets up dependency injection for MarketUsdtFragment. On attach it wraps the host context in a
 * fragment-bound FragmentContextWrapper and lazily builds a ua1 holder through a(). It then passes
 * the fragment, at most once, to the object that a() returns. getContext and onGetLayoutInflater
 * hand out wrapped contexts rather than the raw host, and the default ViewModel factory is routed
 * through jl0.a.
 */
package com.ixmerex.wallet.market;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.walletconnect.ac;
import com.walletconnect.do2;
import com.walletconnect.jl0;
import com.walletconnect.pb1;
import com.walletconnect.ua1;
import com.walletconnect.uh1;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_MarketUsdtFragment extends Fragment implements uh1 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextReady;

    @Override
    public final Object a() {
        // The lock is taken only while componentManager is still null. The second check inside the
        // lock stops two threads from each building a ua1, and the volatile field makes the
        // assigned reference visible to other threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ua1(this);
                }
            }
        }
        return componentManager.a();
    }

    public volatile ua1 componentManager = null;

    public final Object componentLock = new Object();

    public final void initializeComponentContext() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextReady = pb1.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and contextReady is false, as before the
        // first attach. Once contextReady is true, the cached wrapper is still returned after
        // super.getContext() becomes null.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            initializeComponentContext();
            return contextWrapper;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // The first attach passes this condition because no wrapper exists yet. A later attach
        // passes only if ua1.c(wrapper) is the very same activity object.
        ac.f(wrapper == null || ua1.c(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // With an Activity host, AndroidX's onAttach(Context) calls onAttach(Activity), so both
        // overloads run in one attach. Because the flag is set before the call, only the first
        // overload passes the fragment to u. The cast requires the instance to be a
        // MarketUsdtFragment.
        if (!injected) {
            injected = true;
            ((do2) a()).u((MarketUsdtFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((do2) a()).u((MarketUsdtFragment) this);
        }
    }

    // Inflate views with a context wrapper bound to this fragment.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return jl0.a(this, super.getDefaultViewModelProviderFactory());
    }

    public boolean injected = false;
}
