/*
 * Turns a scan reply JSON string into a ScanDeviceDto, with an optional nested version object.
 */
package com.selrivel.selrivel_sdk.data.scanner.dto

import com.google.gson.JsonParser

private const val PARAM_SERIAL_NUMBER = "device_id"
private const val PARAM_DEVICE_TYPE = "device_mode"
private const val PARAM_API_VERSION = "version"
private const val PARAM_VERSION_REST = "rest"

internal fun String.parseJson(): ScanDeviceDto {

    // Malformed text or a non-object root throws here.
    val rootJson = JsonParser.parseString(this).asJsonObject

    val valueSerialNumber = rootJson.get(PARAM_SERIAL_NUMBER)
    val valueType = rootJson.get(PARAM_DEVICE_TYPE)

    val version: VersionDto
    // Without a version key, VersionDto falls back to its default path.
    if (rootJson.has(PARAM_API_VERSION)) {
        val valueVersionJson = rootJson.get(PARAM_API_VERSION).asJsonObject
        val versionRest =valueVersionJson.get(PARAM_VERSION_REST).asString
        version = VersionDto(versionRest)

    } else {
        version = VersionDto()
    }

    // A missing device_id or device_mode field yields null, so asString throws.
    return ScanDeviceDto(valueSerialNumber.asString, valueType.asString, version)
}
