/*
 * Pair of Int values, android and androidMin, both var so they can change after creation.
 */
package com.ixmerex.domain.model

data class AppVersion(
    var android: Int,
    var androidMin: Int
)
