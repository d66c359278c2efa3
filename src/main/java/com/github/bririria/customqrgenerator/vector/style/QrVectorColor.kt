package com.github.bririria.customqrgenerator.vector.style

import android.graphics.Color

/** Paint of a QR element. */
sealed interface QrVectorColor {
    /** One flat colour (an ARGB int). */
    data class Solid(val color: Int) : QrVectorColor

    /**
     * Backgrounds given this are not filled; argbOf maps it to the fallback.
     */
    object Unspecified : QrVectorColor

    companion object {
        @JvmStatic
        fun argbOf(color: QrVectorColor, fallback: Int = Color.BLACK): Int =
            if (color is Solid) color.color else fallback
    }
}
