/*
 * Immutable holder pairing a Glide Encoder with the data it should encode and the Options to
 * encode with.
 */
package com.walletconnect;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

public final class EncodeRequest<DataType> {
    public final Encoder<DataType> encoder;

    public final DataType data;

    public final Options options;

    public EncodeRequest(Encoder<DataType> encoder, DataType data, Options options) {
        this.encoder = encoder;
        this.data = data;
        this.options = options;
    }
}
