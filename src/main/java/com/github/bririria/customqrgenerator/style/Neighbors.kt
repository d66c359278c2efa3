package com.github.bririria.customqrgenerator.style

/** Which of the eight cells around a QR module are dark; shapes use it to round or join corners. */
data class Neighbors(
    val topLeft: Boolean = false,
    val topRight: Boolean = false,
    val left: Boolean = false,
    val top: Boolean = false,
    val right: Boolean = false,
    val bottomLeft: Boolean = false,
    val bottom: Boolean = false,
    val bottomRight: Boolean = false,
) {
    /**
     * Empty has all eight flags false, as for a module with no dark neighbours.
     */
    companion object {
        @JvmStatic
        val Empty = Neighbors()
    }
}
