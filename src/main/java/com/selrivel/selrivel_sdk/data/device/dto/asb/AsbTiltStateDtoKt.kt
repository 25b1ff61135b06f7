/*
 * Parses the tilt_comp string into a TiltState through TiltState.valueOfString.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.selrivel.selrivel_sdk.model.TiltState

internal fun AsbTiltStateDto.asExternalModel() = TiltState.valueOfString(state)
