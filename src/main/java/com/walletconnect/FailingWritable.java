/*
 * A ByteWritable whose writeTo writes one zero byte and then always ends in an exception, which
 * rethrow passes on unchanged. Every instance has the same hashCode.
 */
package com.walletconnect;

import java.io.ByteArrayOutputStream;
import java.util.Objects;

public final class FailingWritable extends ByteWritable {

    @Override
    public final void writeTo(ByteArrayOutputStream byteArrayOutputStream) {
        try {
            byteArrayOutputStream.write(new byte[]{0});
            throw null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && FailingWritable.class == obj.getClass()) {
            FailingWritable other = (FailingWritable) obj;
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Built from constants only, so the result never differs between instances.
        return Objects.hash(Boolean.FALSE, null);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so any Throwable is thrown as it is. The RuntimeException return type lets
        // callers write throw rethrow(...) to end a branch.
        throw (T) thrown;
    }
}
