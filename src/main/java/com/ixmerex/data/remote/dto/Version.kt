/*
 * Carries Android and minimum Android version numbers plus API and web version strings.
 */
package com.ixmerex.data.remote.dto

data class Version(
    val android: Int,
    val androidMin: Int,
    val api: String,
    val web: String
)
