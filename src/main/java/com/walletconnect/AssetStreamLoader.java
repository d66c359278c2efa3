/*
 * Asset loader that produces raw InputStreams: openStream opens the named asset through the given
 * AssetManager, getDataClass reports InputStream as the result type, and closeResource closes a
 * stream that openStream returned.
 */
package com.walletconnect;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public final class AssetStreamLoader extends AssetLoader {
    public AssetStreamLoader(AssetManager assetManager, String str) {
        super(assetManager, str);
    }

    @Override
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public final void closeResource(Object obj) throws IOException {
        ((InputStream) obj).close();
    }

    @Override
    public final Object openStream(AssetManager assetManager, String str) throws IOException {
        return assetManager.open(str);
    }
}
