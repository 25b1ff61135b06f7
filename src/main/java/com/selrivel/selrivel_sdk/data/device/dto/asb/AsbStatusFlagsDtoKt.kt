/*
 * Wraps the raw status_flags string in a StatusFlags object for callers.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.status_bit.StatusFlags

internal fun AsbStatusFlagsDto.asExternalModel() = StatusFlags(flags)
