package com.walletconnect;

import java.io.File;
import java.io.IOException;

/**
 * Base of the native library extractors (TempNativeDirectory): a working directory under a
 * temporary root whose name starts with "nativelib-loader_", the prefix NativeLibFilter matches.
 */
public abstract class NativeLibLoader {
    public abstract File getWorkDir();

    public abstract File getTempRoot();

    /** A fresh path under java.io.tmpdir named "nativelib-loader_..."; the directory is not made here. */
    public File defaultTempRoot() throws IOException {
        // createTempFile reserves a unique name under java.io.tmpdir. Deleting the file frees that
        // path for a directory.
        File tempFile = File.createTempFile("nativelib-loader_", "");
        tempFile.delete();
        return tempFile;
    }
}
