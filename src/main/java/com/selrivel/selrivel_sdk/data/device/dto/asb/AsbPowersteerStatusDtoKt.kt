/*
 * Copies each power steering status string into PowersteerStatus unchanged. Nothing is parsed to
 * numbers here, so malformed readings pass straight through.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.model.PowersteerStatus

fun AsbPowersteerStatusDto.asExternalModel(): PowersteerStatus =
    PowersteerStatus(
        position = position,
        speed = speed,
        voltage = voltage,
        current = current,
        temperature = temperature,
        faultCode = faultCode,
        electricAngle = electricAngle,
        firmwareVersion = firmwareVersion
    )
