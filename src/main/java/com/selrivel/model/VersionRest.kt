/*
 * REST API versions keyed by path segment; lookup is exact and case-sensitive, and unknown strings
 * throw UnknownDeviceException.
 */
package com.selrivel.model

import com.selrivel.exception.UnknownDeviceException

enum class VersionRest(val versionPath: String) {
    V1_0("v1.0"),
    V2_0("v2.0");

    companion object {
        fun valueOfString(value: String) =
            VersionRest.entries.firstOrNull { value == it.versionPath } ?: throw UnknownDeviceException(
                value
            )
    }

}
