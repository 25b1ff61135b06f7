package com.selrivel.device.selrivel.ui.settings.update.imu

import com.selrivel.core.resources.R
import com.selrivel.core.utils.Text
import com.selrivel.data.model.FirmwarePack

/**
 * Every field has a default, so a bare constructor call gives an empty, idle screen state.
 */
data class SettingsUpdateImuUiState(
    val deviceFirmwareVersionCode: Text = Text.ResText(R.string.empty_string),
    val deviceFirmwareVersionName: Text = Text.ResText(R.string.empty_string),
    val versionPackList: List<FirmwarePack> = emptyList(),
    val currentFirmwarePack: FirmwarePack? = null,
    val flashingStatus: Text = Text.ResText(R.string.empty_string),
    // This controls the visibility of the Button
    val isButtonWebOtaVisible: Boolean = false,
    // Signals that we have an ongoing process of any sort
    val isProgressVisible: Boolean = false,
    //Signals that we are flashing
    val isProgressFlashingVisible: Boolean = false,
    //Signals that the firmware pack list is loading
    val isProgressFirmwarePackListVisible: Boolean = false,
    val events: List<SettingsUpdateImuEvent> = emptyList()
) {
    /**
     * Enabled only when at least one firmware pack is listed and neither the general progress nor
     * the flashing progress is shown. Either flag blocks it even if packs exist.
     */
    val isButtonUpdateEnable: Boolean
        get() = versionPackList.isNotEmpty()
                && !isProgressVisible
                && !isProgressFlashingVisible
}
