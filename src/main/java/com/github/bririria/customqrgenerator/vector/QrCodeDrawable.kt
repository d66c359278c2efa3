package com.github.bririria.customqrgenerator.vector

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.github.bririria.customqrgenerator.QrData
import com.github.bririria.customqrgenerator.vector.style.QrVectorColor
import com.github.bririria.customqrgenerator.vector.style.QrVectorLogoPadding
import com.github.bririria.customqrgenerator.vector.style.QrVectorLogoShape
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder

/**
 * A QR code drawn as vector squares at whatever size the drawable gets, with an optional centre
 * logo. The matrix comes from ZXing's encoder (level H, so a logo over the centre still scans).
 */
class QrCodeDrawable(data: QrData, private val options: QrVectorOptions) : Drawable() {
    /**
     * Encoding runs once, in the constructor; ZXing throws WriterException here when the data does
     * not fit at level H.
     */
    private val matrix = Encoder.encode(
        data.encode(), ErrorCorrectionLevel.H, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"),
    ).matrix
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun draw(canvas: Canvas) {
        val size = minOf(bounds.width(), bounds.height()).toFloat()
        if (size <= 0f) return
        val left = bounds.left.toFloat()
        val top = bounds.top.toFloat()
        options.background.drawable?.let { it.bounds = bounds; it.draw(canvas) }
        if (options.background.background is QrVectorColor.Solid) {
            paint.color = QrVectorColor.argbOf(options.background.background)
            canvas.drawRect(left, top, left + size, top + size, paint)
        }
        // Padding is split over both sides: size 512 with padding 0.1 gives a pad of 25.6 and
        // leaves 460.8 px for modules.
        val pad = size * options.padding / 2f
        val cells = matrix.width
        // Cells are square and fill only a size-by-size square at the bounds' top-left; 25 modules
        // in 460.8 px are 18.432 px each.
        val cell = (size - 2 * pad) / cells
        val logo = options.logo
        val logoSize = if (logo.drawable != null) (size - 2 * pad) * logo.size else 0f
        // Only Natural padding clears modules; a logo of 0.25 with padding 0.2 gives 115.2 × 1.2 =
        // 138.24 px cleared around the centre.
        val cleared = if (logo.padding is QrVectorLogoPadding.Natural) logoSize * (1 + logo.padding.value) else 0f
        val centre = size / 2f
        paint.color = QrVectorColor.argbOf(options.color)
        for (x in 0 until cells) {
            for (y in 0 until cells) {
                if (matrix.get(x, y).toInt() != 1) continue
                val cx = pad + x * cell
                val cy = pad + y * cell
                // Skips any module that overlaps the cleared square, even partly.
                if (cleared > 0f && cx + cell > centre - cleared / 2 && cx < centre + cleared / 2 &&
                    cy + cell > centre - cleared / 2 && cy < centre + cleared / 2
                ) continue
                canvas.drawRect(left + cx, top + cy, left + cx + cell, top + cy + cell, paint)
            }
        }
        logo.drawable?.let { d ->
            val rect = RectF(left + centre - logoSize / 2, top + centre - logoSize / 2, left + centre + logoSize / 2, top + centre + logoSize / 2)
            if (logo.background is QrVectorColor.Solid) {
                paint.color = QrVectorColor.argbOf(logo.background)
                if (logo.shape is QrVectorLogoShape.Circle) canvas.drawOval(rect, paint) else canvas.drawRect(rect, paint)
            }
            d.setBounds(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
            d.draw(canvas)
        }
    }

    /**
     * Used when the layout leaves the size to the drawable.
     */
    override fun getIntrinsicWidth(): Int = 512

    override fun getIntrinsicHeight(): Int = 512

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
