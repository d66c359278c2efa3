package com.github.bririria.customqrgenerator.style

/** Whether the pixel (x, y) of a module of elementSize pixels is painted. */
fun interface QrShapeModifier {
    /**
     * A fun interface, so a Kotlin lambda can implement it.
     */
    operator fun invoke(x: Int, y: Int, elementSize: Int, neighbors: Neighbors): Boolean
}
