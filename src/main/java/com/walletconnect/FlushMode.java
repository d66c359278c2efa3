/*
 * Three flush modes, whose Moshi JSON names are the lowercase words.
 */
package com.walletconnect;

import com.squareup.moshi.Json;

public enum FlushMode {
    @Json(name = "whenever")
    WHENEVER,

    @Json(name = "buffer")
    BUFFER,

    @Json(name = "immediate")
    IMMEDIATE
}
