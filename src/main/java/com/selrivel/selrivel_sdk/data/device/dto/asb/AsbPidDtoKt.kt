/*
 * Copies the six ASB PID tuning values one-to-one into the SDK PID model, with no scaling or
 * checks.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.model.PID

fun AsbPidDto.asExternalModel(): PID {
    return PID(
        distKh = distKh,
        distPidKd = distPidKd,
        distPidKi = distPidKi,
        distPidKp = distPidKp,
        distPidMin = distPidMin,
        distPidMax = distPidMax
    )
}
