/*
 * Maps the ASB RTCM source string to the RtcmSource model through RtcmSource.valueOfString.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.model.RtcmSource

fun AsbRtcmSourceDto.asExternalModel(): RtcmSource {
    return RtcmSource.valueOfString(
        value = rtcmSource
    )
}
