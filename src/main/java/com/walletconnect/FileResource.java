/*
 * Wraps a non-null File as a Resource2. recycle does nothing, getSize reports 1 whatever the
 * file's length, and getResourceClass returns the runtime class of the stored object.
 */
package com.walletconnect;

import java.io.File;
import com.bumptech.glide.util.Preconditions;

public final class FileResource implements Resource2 {
    public final Object file;

    public FileResource(File file) {
        Preconditions.checkNotNull(file);
        this.file = file;
    }

    @Override // com.walletconnect.Resource2
    public final void recycle() {
    }

    @Override // com.walletconnect.Resource2
    public final Class<File> getResourceClass() {
        return (Class<File>) this.file.getClass();
    }

    @Override // com.walletconnect.Resource2
    public final Object get() {
        return this.file;
    }

    @Override // com.walletconnect.Resource2
    public final int getSize() {
        return 1;
    }
}
