/*
 * Holds the immutable state of the ECU firmware update screen: version texts, available and
 * selected firmware packs, flashing status, visibility flags for buttons and progress indicators,
 * and pending events. The update button's enabled state is derived from these fields rather than
 * stored.
 */
package com.selrivel.device.selrivel.ui.settings.update.ecu

import com.selrivel.core.resources.R
import com.selrivel.core.utils.Text
import com.selrivel.data.model.FirmwarePack

data class SettingsUpdateEcuUiState(
  val deviceFirmwareVersionCode: Text = Text.ResText(R.string.empty_string),
  val deviceFirmwareVersionName: Text = Text.ResText(R.string.empty_string),
  val versionPackList: List<FirmwarePack> = emptyList(),
  val currentFirmwarePack: FirmwarePack? = null,
  val flashingStatus: Text = Text.ResText(R.string.empty_string),
  val isButtonWebOtaVisible: Boolean = false,
  val isButtonFactoryVisible: Boolean = false,
  val isProgressVisible: Boolean = false,
  val isProgressFlashingVisible: Boolean = false,
  val isProgressFirmwarePackListVisible: Boolean = false,
  val events: List<SettingsUpdateEcuEvent> = emptyList(),
) {

  /**
   * Enabled only when no progress indicator shows and at least one pack exists; an empty pack list
   * keeps it disabled even when idle.
   */
  val isButtonUpdateEnable: Boolean
    get() = !isProgressVisible && !isProgressFlashingVisible && versionPackList.isNotEmpty()
}
