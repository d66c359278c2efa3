/*
 * Builds a square frame from four overlapping bands, each one fifth of the side thick.
 */
package com.github.bririria.customqrgenerator.vector

import android.graphics.Path
import com.github.bririria.customqrgenerator.style.Neighbors
import com.github.bririria.customqrgenerator.vector.style.QrVectorFrameShape

internal object DefaultVersionFrame : QrVectorFrameShape {
    override fun createPath(size: Float, neighbors: Neighbors): Path {
        // For size 50, bit is 10, giving bands at the top, left, right and bottom that leave a 30
        // by 30 hole in the middle.
        val bit = size / 5f
        return Path().apply {
            addRect(0f, 0f, size, bit, Path.Direction.CW)
            addRect(0f, 0f, bit, size, Path.Direction.CW)
            addRect(size - bit, 0f, size, size, Path.Direction.CW)
            addRect(0f, size - bit, size, size, Path.Direction.CW)
        }
    }
}
