/*
 * Serializable peer description; only url can be reassigned after construction.
 */
package com.ixmerex.domain.model

import java.io.Serializable

data class PeerMeta(
    val name: String? = null,
    var url: String?,
    val network: String? = null,
    val icon: String?
) : Serializable
