/*
 * Screen state pairing a version label with the device entries to show.
 */
package com.selrivel.toolbox.ui.devices

import com.selrivel.core.utils.Text

data class DeviceListUiState(
    val appVersion: Text,
    val deviceList: List<DeviceListItemUiState>
)
