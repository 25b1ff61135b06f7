/*
 * Unchecked exception with two constructors that build the message either from an integer type
 * code or from a string parameter.
 */
package com.selrivel.exception

internal class UnknownDeviceException : RuntimeException {

    constructor(deviceType: Int) : super("Unknown device type: $deviceType")

    constructor(param: String) : super("Unknown device parameter: $param")
}
