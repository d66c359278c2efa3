/*
 * Pairs a title with a mutable position and selection flag.
 */
package com.ixmerex.domain.model

data class Phrase(
    val title: String,
    var position: Int,
    var isSelected: Boolean
)
