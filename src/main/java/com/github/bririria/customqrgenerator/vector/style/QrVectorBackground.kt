package com.github.bririria.customqrgenerator.vector.style

import android.graphics.drawable.Drawable

/** What is drawn under the modules: an optional drawable, then a colour. */
data class QrVectorBackground(
    val drawable: Drawable? = null,
    val color: QrVectorColor = QrVectorColor.Unspecified,
    val background: QrVectorColor = color,
)
