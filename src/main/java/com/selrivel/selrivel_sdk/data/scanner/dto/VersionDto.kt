/*
 * Carries a scan reply's REST version path, defaulting to V1_0, and maps it to ApiVersion.
 */
package com.selrivel.selrivel_sdk.data.scanner.dto

import com.selrivel.model.ApiVersion
import com.selrivel.model.VersionRest

class VersionDto(
    val versionRest: String = VersionRest.V1_0.versionPath
)

internal fun VersionDto.asExternalModel() = ApiVersion(versionRest = VersionRest.valueOfString(versionRest))
