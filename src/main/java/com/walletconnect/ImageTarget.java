package com.walletconnect;

import android.widget.ImageView;
import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * Glide's {@link ImageViewTarget}, which hands each loaded resource to setResult.
 */
public abstract class ImageTarget extends ImageViewTarget<Object> {
    public ImageTarget(ImageView view) {
        super(view);
    }

    public abstract void setResult(Object resource);

    @Override
    protected void setResource(Object resource) {
        // Glide also passes null here when a load starts, fails or is cleared, so setResult must
        // accept null.
        setResult(resource);
    }
}
