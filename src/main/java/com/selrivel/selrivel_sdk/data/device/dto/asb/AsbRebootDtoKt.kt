/*
 * Turns the ASB reboot delay string into an Int.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

private const val DELAY_BEFORE_REBOOT = "500"

fun AsbRebootDto.asExternalModel(): Int {
    // Text that is not a whole number, such as "abc", gives 0.
    return delay.toIntOrNull() ?: 0
}
