package com.walletconnect;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import dagger.hilt.internal.Preconditions;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Static helpers the shrinker gathered under one name: findNavController, viewModelScope, Hilt's
 * checkState and Kotlin's mapOf/mapCapacity.
 */
public final class NavHelper {
    private NavHelper() {
    }

    public static NavController findNavController(Fragment fragment) {
        // Throws IllegalStateException when the fragment is not inside a nav host.
        return NavHostFragment.findNavController(fragment);
    }

    public static NavController navController(Fragment fragment) {
        // Same lookup as findNavController.
        return NavHostFragment.findNavController(fragment);
    }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        // The scope is cancelled when the ViewModel is cleared.
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static void checkState(boolean expression, String message) {
        // Throws IllegalStateException carrying message when expression is false.
        Preconditions.checkState(expression, message);
    }

    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(pair);
    }

    public static int mapCapacity(int expectedSize) {
        // Capacity that holds expectedSize entries without a resize. For example, 3 gives 5 and 12
        // gives 17.
        return MapsKt.mapCapacity(expectedSize);
    }

    /** Koin's indexKey: "class:qualifier:scope qualifier", the key a module maps a factory under. */
    public static String mappingKey(kotlin.reflect.KClass<?> type, Object scopeQualifier, Object qualifier) {
        // With no Qualifier, the middle part of the key is empty.
        String qualifierValue = qualifier instanceof org.koin.core.qualifier.Qualifier
                ? ((org.koin.core.qualifier.Qualifier) qualifier).getValue() : "";
        // For example, String with no qualifier and scope qualifier S gives "java.lang.String::S".
        // A null scope qualifier prints "null".
        return kotlin.jvm.JvmClassMappingKt.getJavaClass(type).getName() + ":" + qualifierValue + ":" + scopeQualifier;
    }
}
