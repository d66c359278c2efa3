/*
 * Names itself and opens an InputStream for an AssetPath, which may throw IOException.
 */
package com.walletconnect;

import java.io.IOException;
import java.io.InputStream;

public interface InputStreamProvider {
    String getName();

    InputStream open(AssetSource.AssetPath assetPath) throws IOException;
}
