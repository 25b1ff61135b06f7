/*
 * Converts survey settings to a DTO of strings, the duration as truncated whole seconds.
 */
package com.selrivel.selrivel_sdk.model

import com.selrivel.selrivel_sdk.data.device.dto.l2.L2SurveyConfigDto

internal fun SurveyParamsConfig.asDeviceDto() = L2SurveyConfigDto(
    timeDuration = timeDuration.inWholeSeconds.toString(),
    accuracyLimit = accuracyLimit.toString()
)
