/*
 * Creates a uniquely named working directory for native libraries under a default temporary root
 * when constructed, and removes its contents at finalization, with deleteOnExit registered as a
 * further cleanup.
 */
package com.walletconnect;

import java.io.File;
import java.io.IOException;

public final class TempNativeDirectory extends NativeLibLoader {

    public final File tempRoot = defaultTempRoot();
    public final File workDir;

    @Override
    public File getWorkDir() {
        return workDir;
    }

    @Override
    public File getTempRoot() {
        return tempRoot;
    }

    public TempNativeDirectory() throws IOException {
        // mkdirs returns false when the root already exists, so success is judged by isDirectory
        // instead.
        tempRoot.mkdirs();
        if (!tempRoot.isDirectory()) {
            throw new IOException("Unable to create native library working directory " + tempRoot);
        }
        // We try to make the workDir unique.
        final long time = System.currentTimeMillis();
        // Tries Classloader.<time>.0, .1 and so on until mkdir creates one; a name that already
        // exists is skipped, but a failed mkdir on a missing name throws.
        for (int count = 0;;count++) {
            final File file = new File(tempRoot, "Classloader." + time + "." + count);
            final boolean created = file.mkdir();
            if (created) {
                workDir = file;
                break;
            }
            if (!file.exists()) {
                throw new IOException("Unable to create native library working directory " + file);
            }
        }
        workDir.deleteOnExit();
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        // Clean the workDir
        final File[] files = workDir.listFiles();
        for (File file : files) {
            file.delete();
        }
        // File.delete removes a directory only when it is empty, which is why the files are
        // deleted first.
        workDir.delete();
    }
}
