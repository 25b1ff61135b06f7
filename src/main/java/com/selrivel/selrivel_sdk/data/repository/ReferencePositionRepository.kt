/*
 * Declares suspend operations that read the RtkMode, store a ReferencePosition, and start or
 * restart a survey, each returning its type in a Result.
 */
package com.selrivel.selrivel_sdk.data.repository

import com.selrivel.selrivel_sdk.model.ReferencePosition
import com.selrivel.selrivel_sdk.model.RtkMode
import com.selrivel.selrivel_sdk.model.SurveyParamsConfig

interface ReferencePositionRepository : DeviceRepository {

    suspend fun getRtkMode(): Result<RtkMode>

    suspend fun putReferencePosition(
        referencePosition: ReferencePosition,
    ): Result<ReferencePosition>

    /**
     * Both survey calls default to a new SurveyParamsConfig(), so callers may omit it; overrides
     * inherit this default and cannot declare their own.
     */
    suspend fun startSurvey(
        surveyConfig: SurveyParamsConfig = SurveyParamsConfig(),
    ): Result<SurveyParamsConfig>

    suspend fun restartSurvey(
        surveyConfig: SurveyParamsConfig = SurveyParamsConfig(),
    ): Result<SurveyParamsConfig>
}
