/*
 * Pairs an op name with args typed Any, so each entry needs a type check before use.
 */
package com.ixmerex.domain.model

data class Dex(
    val op: String,
    val args: List<Any>
)
