package com.walletconnect;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import dagger.hilt.internal.Preconditions;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Static helpers the shrinker gathered under one name: Hilt's checkState, findNavController, mapOf. */
public final class FragmentExtensions {
    private FragmentExtensions() {
    }

    /**
     * Throws IllegalStateException carrying message when expression is false.
     */
    public static void check(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }

    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    /**
     * Same as findNavController under a one-letter name some callers use; both must stay.
     */
    public static NavController l(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    /**
     * Builds a single-entry map from the one pair, as Kotlin's mapOf(pair) does.
     */
    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(pair);
    }
}
