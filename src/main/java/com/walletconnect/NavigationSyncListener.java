/*
 * Listens for fragment back stack changes and keeps a bottom navigation view and the selected
 * navigation controller consistent. Shared state arrives as Kotlin Ref holders and a live data, so
 * values the owner changes after construction are read again on each callback. When not on the
 * first fragment and no back stack entry carries that fragment's tag, it selects the first
 * fragment's item. It then navigates a selected controller that has no destination to its graph.
 */
package com.walletconnect;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Objects;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;

/**
 * Keeps the bottom navigation selection in sync with the fragment back stack.
 */
public final class NavigationSyncListener implements FragmentManager.OnBackStackChangedListener {

    public final BooleanRef isOnFirstFragment;

    public final FragmentManager fragmentManager;

    public final String firstFragmentTag;

    public final BottomNavigationView navigationView;

    public final IntRef firstFragmentGraphId;

    public final NavControllerLiveData selectedNavController;

    public NavigationSyncListener(BooleanRef isOnFirstFragment,
                           FragmentManager fragmentManager,
                           String firstFragmentTag,
                           BottomNavigationView navigationView,
                           IntRef firstFragmentGraphId,
                           NavControllerLiveData selectedNavController) {
        this.isOnFirstFragment = isOnFirstFragment;
        this.fragmentManager = fragmentManager;
        this.firstFragmentTag = firstFragmentTag;
        this.navigationView = navigationView;
        this.firstFragmentGraphId = firstFragmentGraphId;
        this.selectedNavController = selectedNavController;

    }

    @Override
    public final void onBackStackChanged() {
        // The Ref element is read here, at callback time, not when the listener is constructed.
        boolean isOnFirstFragment = this.isOnFirstFragment.element;
        FragmentManager fragmentManager = this.fragmentManager;
        final BottomNavigationView setupWithNavController = this.navigationView;
        String firstFragmentTag = this.firstFragmentTag;
        final IntRef firstFragmentGraphId = this.firstFragmentGraphId;
        NavControllerLiveData selectedNavController = this.selectedNavController;

        if (!(isOnFirstFragment)) {

            // Look for the first fragment's tag among the back stack entry names
            boolean containsFirstFragment = false;
            // A linear scan that stops at the first entry whose name equals the tag. For example,
            // with three entries and the tag at index 1, the scan stops at index 1. Objects.equals
            // tolerates a null name or a null tag.
            int backStackCount = fragmentManager.getBackStackEntryCount();
            for (int index = 0; index < backStackCount; index++) {
                if (Objects.equals(fragmentManager.getBackStackEntryAt(index).getName(), firstFragmentTag)) {
                    containsFirstFragment = true;
                    break;
                }
            }

            // When the tag is absent from every entry, the first fragment is no longer on the
            // stack, so the bottom bar is set to its item by graph id.
            if (!(containsFirstFragment)) {
                setupWithNavController.setSelectedItemId(
                        firstFragmentGraphId.element);

            }
        }

        // Unchecked cast of the live data value; a null value skips the navigation step.
        NavController selectedLocalNavController =
                (NavController) selectedNavController.getValue();
        // A controller with no current destination is navigated to its own graph's id.
        if ((selectedLocalNavController != null) && (
                selectedLocalNavController.getCurrentDestination() == null)) {
            selectedLocalNavController.navigate(
                    selectedLocalNavController.getGraph().getId(), null);

        }
    }
}
