/*
 * Fragment lifecycle callback that holds a ViewPager2 FragmentStateAdapter, one Fragment and the
 * FrameLayout for it. All three are set once in the constructor and never reassigned.
 */
package com.walletconnect;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class FragmentViewCallback extends FragmentManager.FragmentLifecycleCallbacks {
    public final FragmentStateAdapter adapter;
    public final Fragment fragment;
    public final FrameLayout layout;

    public FragmentViewCallback(FragmentStateAdapter fragmentStateAdapter, Fragment fragment, FrameLayout frameLayout) {
        this.adapter = fragmentStateAdapter;
        this.fragment = fragment;
        this.layout = frameLayout;
    }
}
