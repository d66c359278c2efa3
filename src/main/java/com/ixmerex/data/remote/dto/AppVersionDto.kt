/*
 * Remote response with a status string and a nested Version; toAppVersion reads only version.
 */
package com.ixmerex.data.remote.dto

data class AppVersionDto(
    val status: String,
    val version: Version
)
