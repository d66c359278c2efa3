package com.github.bririria.customqrgenerator.vector.style

import android.graphics.drawable.Drawable

/** Room cleared around the logo, as a share of the logo size. */
sealed interface QrVectorLogoPadding {
    val value: Float

    /** Modules under the logo's padded area are left out. */
    data class Natural(override val value: Float) : QrVectorLogoPadding

    /** The logo is drawn over the modules with a background behind it. */
    data class Accurate(override val value: Float) : QrVectorLogoPadding

    /**
     * Not Natural, so no modules are cleared and the logo simply covers them.
     */
    object Empty : QrVectorLogoPadding {
        override val value: Float = 0f
    }
}

/** Outline of the logo's background. */
sealed interface QrVectorLogoShape {
    object Default : QrVectorLogoShape

    /**
     * The logo background becomes an oval inside the logo's square; any other shape gives a
     * rectangle.
     */
    object Circle : QrVectorLogoShape
}

/** A drawable placed at the centre of the code, size being its share of the code's width. */
data class QrVectorLogo(
    val drawable: Drawable? = null,
    val size: Float = .25f,
    val padding: QrVectorLogoPadding = QrVectorLogoPadding.Empty,
    val shape: QrVectorLogoShape = QrVectorLogoShape.Default,
    val background: QrVectorColor = QrVectorColor.Unspecified,
)
