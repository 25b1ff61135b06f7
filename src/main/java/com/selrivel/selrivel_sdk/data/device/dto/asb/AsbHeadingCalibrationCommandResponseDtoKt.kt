/*
 * Maps the response string to a Response through Response.valueOfString.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.model.Response

fun AsbHeadingCalibrationCommandResponseDto.asExternalModel(): Response {
    return Response.valueOfString(response)
}
