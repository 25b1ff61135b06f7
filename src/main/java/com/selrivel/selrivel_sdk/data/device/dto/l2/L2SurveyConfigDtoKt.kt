/*
 * Parses the survey strings into a SurveyParamsConfig: "60" becomes a 60-second Duration, and the
 * accuracy limit stays an unscaled Long; toLong throws on non-integer text.
 */
package com.selrivel.selrivel_sdk.data.device.dto.l2

import com.selrivel.selrivel_sdk.model.SurveyParamsConfig
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal fun L2SurveyConfigDto.asExternalModel(): SurveyParamsConfig {
    return SurveyParamsConfig(
        timeDuration = timeDuration.toLong().toDuration(DurationUnit.SECONDS),
        accuracyLimit = accuracyLimit.toLong()
    )
}
