package com.walletconnect;

/** Where a descriptor's elements come from (kotlin-reflect's SourceElement, as PackageFragmentKeys implements it). */
public interface ElementSource {
    /**
     * Takes nothing and returns nothing; what preparing does is left to the implementing class.
     */
    void prepare();
}
