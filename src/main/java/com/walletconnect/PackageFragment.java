package com.walletconnect;

import java.util.Map;
import kotlin.Lazy;

/**
 * A package whose classes are read on first use (kotlin-reflect's LazyJavaPackageFragment): lazyClassMap holds
 * them by name, read through BundleUtil.readValue with the property named in DELEGATED_PROPERTIES.
 */
public class PackageFragment {
    /**
     * Entry 0 is the property name used when lazyClassMap is read, so it must stay in step with
     * that field.
     */
    public static final String[] DELEGATED_PROPERTIES = {"binaryClasses"};

    public final Lazy<Map<String, Object>> lazyClassMap;

    public PackageFragment(Lazy<Map<String, Object>> lazyClassMap) {
        this.lazyClassMap = lazyClassMap;
    }
}
