/*
 * Passes the raw flags string unchanged to the StatusFlags constructor.
 */
package com.selrivel.selrivel_sdk.data.device.dto.l2

import com.selrivel.selrivel_sdk.status_bit.StatusFlags

internal fun L2StatusFlagsDto.asExternalModel(): StatusFlags {
    return StatusFlags(flags)
}
