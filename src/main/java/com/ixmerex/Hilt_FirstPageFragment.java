package com.ixmerex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.walletconnect.ComponentManager;
import com.walletconnect.ComponentManagerHolder;
import com.walletconnect.FirstPageFragmentInjector;
import com.walletconnect.GetContextFix;
import com.walletconnect.NavHelper;
import com.walletconnect.ViewModelFactories;

import com.walletconnect.ua1;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_FirstPageFragment extends Fragment implements ComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_FirstPageFragment() {}

    public Hilt_FirstPageFragment(int i) {
        super(i);
    }

    @NonNull
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second check under the lock keeps two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Built once, on first use; later calls keep the first wrapper and the first flag value.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = ua1.wrap(super.getContext(), this);
            disableGetContextFix = GetContextFix.isDisabled(super.getContext());
        }
    }

    @Nullable
    @Override
    public final Context getContext() {
        // While detached the base context is null, and null is returned unless the flag read at
        // wrap time says otherwise, so a stale wrapper is not handed out after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper =
                this.contextWrapper;
        // A wrapper kept from an earlier attach must belong to this same activity; reattaching a
        // retained fragment to another activity fails here.
        NavHelper.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initContextWrapper();
        // Injection runs once per instance, even though both onAttach overloads may be called.
        if (!injected) {
            injected = true;
            ((FirstPageFragmentInjector) generatedComponent()).injectFirstPageFragment((FirstPageFragment) this);
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context wrapper tied to the fragment, not only the
        // activity.
        return inflater.cloneInContext(ua1.wrap(inflater, this));
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((FirstPageFragmentInjector) generatedComponent()).injectFirstPageFragment((FirstPageFragment) this);
        }
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
