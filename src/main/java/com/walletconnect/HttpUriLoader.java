package com.walletconnect;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads {@link Uri}s with the http and https schemes by passing them on as {@link RemoteUrl}s.
 *
 * @param <Data> type of data the wrapped url loader produces
 */
public final class HttpUriLoader<Data> implements DataLoader {
    /**
     * Scheme match is case-sensitive: "HTTP" is not in the set.
     */
    public static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList("http", "https")));

    public static final class Factory implements DataLoaderFactory<Uri, InputStream> {
        @Override
        public DataLoader<Uri, InputStream> build(DataLoaderRegistry multiFactory) {
            // The registry supplies the RemoteUrl loader that does the real fetch.
            return new HttpUriLoader<>(multiFactory.build(RemoteUrl.class, InputStream.class));
        }
    }

    public final DataLoader<RemoteUrl, Data> urlLoader;

    public HttpUriLoader(DataLoader<RemoteUrl, Data> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public DataLoader.LoadData buildLoadData(Object model, int i, int i2, LoadOptions options) {
        Uri uri = (Uri) model;
        // The whole Uri string is passed on unchanged.
        RemoteUrl remoteUrl = new RemoteUrl(uri.toString());
        return urlLoader.buildLoadData(remoteUrl, i, i2, options);
    }

    @Override
    public boolean handles(Object model) {
        Uri uri = (Uri) model;
        // A Uri with no scheme gives null, which is not in the set, so it is not handled.
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }
}
