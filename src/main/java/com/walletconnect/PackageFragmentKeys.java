/*
 * Describes a package fragment as text by printing it, followed by the key set of its lazily held
 * class map. prepare does nothing.
 */
package com.walletconnect;

import java.util.Map;

public final class PackageFragmentKeys implements ElementSource {
    public final PackageFragment packageFragment;

    public PackageFragmentKeys(PackageFragment packageFragment) {
        // A null fragment is rejected at construction, so toString can use it without a check.
        NullChecks.checkParameter(packageFragment, "packageFragment");
        this.packageFragment = packageFragment;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.packageFragment);
        sb.append(": ");
        PackageFragment fragment = this.packageFragment;
        sb.append(((Map) BundleUtil.readValue(fragment.lazyClassMap, PackageFragment.DELEGATED_PROPERTIES[0])).keySet());
        return sb.toString();
    }

    @Override
    public final void prepare() {
    }
}
