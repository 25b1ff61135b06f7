/*
 * Immutable snapshot of the tilt calibration screen; before any update it shows gray placeholder
 * text, "..." offsets and both step buttons off.
 */
package com.selrivel.device.selrivel.ui.settings.calibration.tilt

import com.selrivel.core.ui.R
import com.selrivel.core.utils.Text

data class SettingsTiltCalibrationStates(
    val isLoading: Boolean = false,
    val calibrationTextColor: Int = R.color.gray_100,
    val calibrationStatus: Text = Text.ResText(com.selrivel.core.resources.R.string.ellipsis),
    val offsetRollValue: String = "...",
    val offsetPitchValue: String = "...",
    val offsetYawValue: String = "...",
    val isButtonStep1Enable: Boolean = false,
    val isButtonStep2Enable: Boolean = false,
    val events: List<SettingsTiltCalibrationEvent> = listOf(),
) {
    /**
     * Off only while step 1 is allowed and step 2 is not; with the defaults it is on.
     */
    val isButtonStopEnable: Boolean
        get() = isButtonStep1Enable.not() || isButtonStep2Enable

}
