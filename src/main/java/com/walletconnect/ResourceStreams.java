package com.walletconnect;

import java.io.InputStream;

/** Opens a resource of the class path (the shrinker's outlined getClassLoader().getResourceAsStream). */
public final class ResourceStreams {
    private ResourceStreams() {
    }

    /**
     * Null when no such resource exists; a class-loader name takes no leading slash.
     */
    public static InputStream open(String name) {
        return ResourceStreams.class.getClassLoader().getResourceAsStream(name);
    }
}
