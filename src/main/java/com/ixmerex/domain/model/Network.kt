/*
 * Pairs a coin with a network name and a mutable selection flag.
 */
package com.ixmerex.domain.model

data class Network(val coin: String, var networkName: String, var isSelected: Boolean)
