/*
 * Holds survey parameters, defaulting to a 60-second duration and an accuracy limit of 50,000.
 */
package com.selrivel.selrivel_sdk.model

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

private const val DEFAULT_SURVEY_DURATION = 60
private const val DEFAULT_SURVEY_ACCURACY = 50_000L

data class SurveyParamsConfig(
    val timeDuration: Duration = DEFAULT_SURVEY_DURATION.toDuration(DurationUnit.SECONDS),
    val accuracyLimit: Long = DEFAULT_SURVEY_ACCURACY
)
