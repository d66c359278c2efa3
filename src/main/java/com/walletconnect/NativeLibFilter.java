/*
 * Filename filter that accepts names starting with a fixed prefix; it consults neither the
 * directory nor the stored loader.
 */
package com.walletconnect;

import java.io.File;
import java.io.FilenameFilter;

public final class NativeLibFilter implements FilenameFilter {
    public final NativeLibLoader loader;

    public NativeLibFilter(NativeLibLoader loader) {
        this.loader = loader;
    }

    @Override
    public boolean accept(File file, String name) {
        return name.startsWith("nativelib-loader_");
    }
}
