/*
 * Holds an op name with args, which, unlike Dex, are typed as Arg, not Any.
 */
package com.ixmerex.domain.model

data class DexSwap(
    val args: List<Arg>,
    val op: String
)
