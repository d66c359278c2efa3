/*
 * Glide model loader for Uris whose scheme is exactly http or https. handles checks the scheme,
 * and buildLoadData turns the Uri's string into a GlideUrl and hands the loading to the wrapped
 * url loader. The nested factory builds that wrapped loader from the multi-model factory for
 * GlideUrl to InputStream. Loading itself, caching and fetching all happen in the wrapped loader.
 */
package com.walletconnect;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Loads {@link Uri}s with the http and https schemes by passing them on as {@link RemoteUrl}s.
 *
 * @param <Data> type of data the wrapped url loader produces
 */
public final class HttpUriLoader<Data> implements ModelLoader {
    /**
     * The lookup is case-sensitive, so HTTP in capitals is rejected. A Uri with no scheme yields
     * null, for which HashSet.contains returns false.
     */
    public static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList("http", "https")));

    public static final class Factory implements ModelLoaderFactory<Uri, InputStream> {
        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Asks the shared factory for whatever loader is registered for GlideUrl to
            // InputStream.
            return new HttpUriLoader<>(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }

    public final ModelLoader<GlideUrl, Data> urlLoader;

    public HttpUriLoader(ModelLoader<GlideUrl, Data> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int i, int i2, Options options) {
        Uri uri = (Uri) model;
        // Width, height and options are passed to the wrapped loader unchanged.
        GlideUrl remoteUrl = new GlideUrl(uri.toString());
        return urlLoader.buildLoadData(remoteUrl, i, i2, options);
    }

    @Override
    public boolean handles(Object model) {
        Uri uri = (Uri) model;
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }
}
