/*
 * Holds one power-steering status reading, with every field kept as a String.
 */
package com.selrivel.selrivel_sdk.model

data class PowersteerStatus(
    val position: String,
    val speed: String,
    val voltage: String,
    val current: String,
    val temperature: String,
    val faultCode: String,
    val electricAngle: String,
    val firmwareVersion: String
)
