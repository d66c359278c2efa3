package com.walletconnect;

import com.bumptech.glide.load.engine.Resource;

/**
 * Glide's {@link Resource} under the name the Glide copies here use.
 */
public interface Resource2<Z> extends Resource<Z> {
}
