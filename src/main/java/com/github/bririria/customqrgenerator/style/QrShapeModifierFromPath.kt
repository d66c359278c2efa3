/*
 * Decides whether a QR cell is drawn by testing a tiny square at (x, y) against a shape path
 * supplied by the caller. Each path is built once per element size, cached in a concurrent map and
 * reused.
 */
package com.github.bririria.customqrgenerator.style

import android.graphics.Path
import java.util.concurrent.ConcurrentHashMap

class QrShapeModifierFromPath(
    private val path: (Path, size: Int) -> Unit,
): QrShapeModifier {

    private val cache: MutableMap<Int, Path> = ConcurrentHashMap()

    override fun invoke(x: Int, y: Int, elementSize: Int, neighbors: Neighbors): Boolean {
        val path = cache.getOrPut(elementSize) {  Path().also { path(it, elementSize) } }

        return Path().apply {
            // The probe square is only 0.49 units wide, so the result depends on whether the shape
            // covers the cell's top-left point area.
            addRect(
                x.toFloat(),
                y.toFloat(),
                x+.49f,
                y+.49f,
                Path.Direction.CW
            )
        }.apply {
            op(path, Path.Op.INTERSECT)
        }.isEmpty.not()
    }
}
