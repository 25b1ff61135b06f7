/*
 * Unwraps the declination DTO to its bare Double, with no conversion.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

fun AsbMagneticDeclinationDto.asExternalModel(): Double = magneticDeclination
