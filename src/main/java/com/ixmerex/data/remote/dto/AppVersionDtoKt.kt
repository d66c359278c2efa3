@file:JvmName("AppVersionDtoKt")

package com.ixmerex.data.remote.dto

import com.ixmerex.domain.model.AppVersion

/**
 * Keeps version.android and version.androidMin, passed by position, and drops status.
 */
fun AppVersionDto.toAppVersion(): AppVersion {
    return AppVersion(version.android, version.androidMin)
}
