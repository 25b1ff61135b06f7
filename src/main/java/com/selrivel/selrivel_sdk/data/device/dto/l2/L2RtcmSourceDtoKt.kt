/*
 * Maps the raw source string to an RtcmSource through RtcmSource.valueOfString.
 */
package com.selrivel.selrivel_sdk.data.device.dto.l2

import com.selrivel.selrivel_sdk.model.RtcmSource

internal fun L2RtcmSourceDto.asExternalModel(): RtcmSource {
    return RtcmSource.valueOfString(rtcmSource)
}
