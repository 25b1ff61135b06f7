/*
 * Converts both raw quality integers through CalibrationQuality.valueOf, so each JSON number must
 * be one that this lookup accepts.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.model.CalibrationQuality
import com.selrivel.selrivel_sdk.model.ImuSelrivelQuality

fun AsbImuSelrivelQualityDto.asExternalModel(): ImuSelrivelQuality {
    return ImuSelrivelQuality(
        accelerometerQuality = CalibrationQuality.valueOf(accelerometerQuality),
        gyroscopeQuality = CalibrationQuality.valueOf(gyroscopeQuality)
    )
}
