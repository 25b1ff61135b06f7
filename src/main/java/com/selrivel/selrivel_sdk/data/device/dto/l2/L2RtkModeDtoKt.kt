/*
 * Turns the raw mode string into an RtkMode through RtkMode.valueOfString.
 */
package com.selrivel.selrivel_sdk.data.device.dto.l2

import com.selrivel.selrivel_sdk.model.RtkMode

internal fun L2RtkModeDto.asExternalModel(): RtkMode {
    return RtkMode.valueOfString(rtkMode)
}
