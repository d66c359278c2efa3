/*
 * Defers placing a fragment into a ViewPager2 view holder until the holder's container has a
 * parent. The listener is registered on the container, and each layout change checks for
 * attachment. On the first pass with a parent it removes itself, so placement runs only once, then
 * hands the holder to the adapter.
 */
package com.walletconnect;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class FragmentLayoutChangeListener implements View.OnLayoutChangeListener {
    public final FragmentStateAdapter adapter;
    public final FrameLayout container;
    public final FragmentViewHolder holder;

    public FragmentLayoutChangeListener(FragmentStateAdapter fragmentStateAdapter, FrameLayout frameLayout, FragmentViewHolder fragmentViewHolder) {
        this.adapter = fragmentStateAdapter;
        this.container = frameLayout;
        this.holder = fragmentViewHolder;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        FrameLayout frameLayout = this.container;
        if (frameLayout.getParent() != null) {
            // Removing the listener before placing means any layout triggered by the placement
            // does not re-enter this method.
            frameLayout.removeOnLayoutChangeListener(this);
            this.adapter.placeFragmentInViewHolder(this.holder);
        }
    }
}
