package com.github.bririria.customqrgenerator.vector.style

import android.graphics.Path
import com.github.bririria.customqrgenerator.style.Neighbors

/** Outline of a finder-pattern frame of the given size. */
interface QrVectorFrameShape {
    /**
     * Receives the same Neighbors type that QrShapeModifier does.
     */
    fun createPath(size: Float, neighbors: Neighbors): Path
}
