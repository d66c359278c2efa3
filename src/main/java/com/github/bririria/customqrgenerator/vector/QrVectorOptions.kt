package com.github.bririria.customqrgenerator.vector

import com.github.bririria.customqrgenerator.vector.style.QrVectorBackground
import com.github.bririria.customqrgenerator.vector.style.QrVectorColor
import com.github.bririria.customqrgenerator.vector.style.QrVectorLogo

/** How a [QrCodeDrawable] is drawn: quiet-zone padding (share of the size), logo, background, module colour. */
class QrVectorOptions private constructor(
    val padding: Float,
    val logo: QrVectorLogo,
    val background: QrVectorBackground,
    val color: QrVectorColor,
) {
    /**
     * The only way to build options, since the constructor is private; unset fields keep the
     * defaults below.
     */
    class Builder {
        /**
         * Not range-checked: at 1 the padding takes the whole size and the modules shrink to
         * nothing.
         */
        private var padding = 0f
        private var logo = QrVectorLogo()
        private var background = QrVectorBackground()
        private var color: QrVectorColor = QrVectorColor.Solid(android.graphics.Color.BLACK)

        fun setPadding(padding: Float) = apply { this.padding = padding }

        fun setLogo(logo: QrVectorLogo) = apply { this.logo = logo }

        fun setBackground(background: QrVectorBackground) = apply { this.background = background }

        fun setColor(color: QrVectorColor) = apply { this.color = color }

        fun build() = QrVectorOptions(padding, logo, background, color)
    }
}
