package com.walletconnect;

import com.bumptech.glide.load.Encoder;

/** Glide's Encoder under the name HandlerFactory (Glide's ResourceEncoder) extends. */
public interface TypedFactory<T> extends Encoder<T> {
}
