/*
 * Makes a given ImageDecoder allocate its decoded bitmaps in hardware memory.
 */
package com.walletconnect;

import android.graphics.ImageDecoder;

public final class ImageDecoderUtils {
    // 3 is ImageDecoder.ALLOCATOR_HARDWARE
    public static void useHardwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(3);
    }
}
