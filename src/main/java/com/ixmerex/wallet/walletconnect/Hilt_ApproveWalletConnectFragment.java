package com.ixmerex.wallet.walletconnect;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.walletconnect.ApproveWalletListener;
import com.walletconnect.ComponentManager;
import com.walletconnect.ContextHelper;
import com.walletconnect.GeneratedComponent;
import com.walletconnect.NavHelper;
import com.walletconnect.ViewModelFactoryHelper;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base for the fragment. The component and the context wrapper are created lazily, and
 * injection runs once per instance.
 */
public abstract class Hilt_ApproveWalletConnectFragment extends BottomSheetDialogFragment implements GeneratedComponent {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean hasBaseContext;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. componentManager is volatile, so another thread only ever sees a
        // fully built manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initializeContextWrapper() {
        // The wrapper is built once, and later calls keep the first wrapper and flag.
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.hasBaseContext = ContextHelper.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.componentContext;
        // A second attach to a different activity means the fragment was retained across
        // activities, and the wrapper cannot follow that.
        NavHelper.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        // Both onAttach overloads can run for one attach, so the injected flag keeps onApprove to
        // a single call.
        if (!this.injected) {
            this.injected = true;
            ((ApproveWalletListener) generatedComponent()).onApprove((ApproveWalletConnectFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ApproveWalletListener) generatedComponent()).onApprove((ApproveWalletConnectFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null, unless the context fix flag was set.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        initializeContextWrapper();
        return this.componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a context tied to this fragment.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
