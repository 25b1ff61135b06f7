/*
 * Resolves the imu_type string to an ImuType via ImuType.valueOfString.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.model.ImuType

fun AsbImuModuleTypeDto.asExternalModel(): ImuType {
    return ImuType.valueOfString(imuModuleType)
}
