package com.walletconnect;

import android.content.Context;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import java.lang.ref.WeakReference;

/**
 * The body of Lottie's raw-resource load task: the caller's context while it lives, else the application's.
 */
public final class ResourceLoader {
    private ResourceLoader() {
    }

    public static LottieResult<LottieComposition> load(String cacheKey, Context appContext, WeakReference<Context> contextRef, int rawRes) {
        // Read once, so the context cannot be collected between the null check and its use.
        Context context = contextRef.get();
        // Falls back to appContext when the caller's context is already gone.
        return LottieCompositionFactory.fromRawResSync(context != null ? context : appContext, rawRes, cacheKey);
    }
}
