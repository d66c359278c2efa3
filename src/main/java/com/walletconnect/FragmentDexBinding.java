package com.walletconnect;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;

/** View binding of fragment_dex (DexFragment looks the views up): a progress_coins, b tab_dex, c viewPager_dex. */
public final class FragmentDexBinding {
    public final ConstraintLayout root;
    public final LinearProgressIndicator a;
    public final TabLayout b;
    public final ViewPager2 c;

    /**
     * The views are stored as a, b and c, the letters DexFragment reads them under.
     */
    public FragmentDexBinding(ConstraintLayout root, LinearProgressIndicator progressCoins, TabLayout tabDex,
            ViewPager2 viewPagerDex) {
        this.root = root;
        this.a = progressCoins;
        this.b = tabDex;
        this.c = viewPagerDex;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
