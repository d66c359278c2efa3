package com.walletconnect;

import android.content.res.AssetManager;
import com.bumptech.glide.load.data.AssetPathFetcher;
import java.io.IOException;

/**
 * Glide's {@link AssetPathFetcher}, with the open and close steps named as {@link AssetStreamLoader} names them.
 */
public abstract class AssetLoader<T> extends AssetPathFetcher<T> {
    public AssetLoader(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    public abstract Object openStream(AssetManager assetManager, String path) throws IOException;

    public abstract void closeResource(Object data) throws IOException;

    @Override
    @SuppressWarnings("unchecked")
    protected T loadResource(AssetManager assetManager, String path) throws IOException {
        // An unchecked cast: if openStream returns something other than a T, the
        // ClassCastException shows up where the result is used, not here.
        return (T) openStream(assetManager, path);
    }

    @Override
    protected void close(T data) throws IOException {
        // Glide calls close after loading, with the same object openStream returned.
        closeResource(data);
    }
}
