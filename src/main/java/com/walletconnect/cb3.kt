package com.walletconnect

/** kotlin.Pair under its shrunk name cb3 (c = first, d = second) for Kotlin files; Java files use kotlin.Pair. */
typealias cb3<A, B> = Pair<A, B>

/**
 * These are plain getters of first and second; nothing is copied.
 */
val <A, B> Pair<A, B>.c: A get() = first

val <A, B> Pair<A, B>.d: B get() = second
