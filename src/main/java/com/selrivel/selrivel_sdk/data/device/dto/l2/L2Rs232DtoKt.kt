/*
 * Exposes the DTO's baud rate unchanged, as a plain Int.
 */
package com.selrivel.selrivel_sdk.data.device.dto.l2

internal fun L2Rs232Dto.asExternalModel(): Int {
    return baudRate
}
