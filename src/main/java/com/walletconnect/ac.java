package com.walletconnect;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dagger.hilt.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

/**
 * Small library helpers the shrinker merged into one class: Hilt's checkState, Navigation's
 * findNavController, the lifecycle and view-model coroutine scopes.
 */
public final class ac {
    private ac() {
    }

    public static void f(boolean expression, String message) {
        // Throws IllegalStateException carrying message when expression is false.
        Preconditions.checkState(expression, message);
    }

    public static NavController l(Fragment fragment) {
        // Throws IllegalStateException if the fragment is not inside a NavHostFragment.
        return NavHostFragment.findNavController(fragment);
    }

    public static LifecycleCoroutineScope o(LifecycleOwner owner) {
        // This scope is cancelled when the owner is destroyed.
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static CoroutineScope r(ViewModel viewModel) {
        // This scope is cancelled when the view model is cleared.
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
