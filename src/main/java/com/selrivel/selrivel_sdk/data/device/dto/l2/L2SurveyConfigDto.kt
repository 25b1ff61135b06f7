/*
 * Serializes survey-in settings for Gson; rtk_mode defaults to the SURVEY code, while duration and
 * accuracy limit travel as integer strings.
 */
package com.selrivel.selrivel_sdk.data.device.dto.l2

import com.selrivel.selrivel_sdk.model.RtkMode
import com.google.gson.annotations.SerializedName

class L2SurveyConfigDto(
    @SerializedName("rtk_mode")
    val rtkMode: String = RtkMode.SURVEY.code,
    @SerializedName("svin_min_dur")
    val timeDuration: String,
    @SerializedName("svin_acc_limit")
    val accuracyLimit: String
)
