/*
 * Factory for typed resources that also picks an encode strategy from options.
 */
package com.walletconnect;

public interface HandlerFactory<T> extends TypedFactory<Resource2<T>> {
    com.bumptech.glide.load.EncodeStrategy createHandler(com.bumptech.glide.load.Options callback);
}
