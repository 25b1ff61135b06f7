/*
 * Holds the scan state, with two values computed at construction: the empty-result view shows only
 * when idle with no devices, and the title switches to "searching" during a scan.
 */
package com.selrivel.device.selrivel.ui.search_device.state

import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.ui.search_device.SearchDeviceEvent
import com.selrivel.model.SelrivelDevice

data class SearchDeviceUiState(
    val isScanInProgress: Boolean = false,
    val deviceList: List<SelrivelDevice> = emptyList(),
    val events: List<SearchDeviceEvent> = emptyList()
) {
    val showEmptySearchResult = !isScanInProgress && deviceList.isEmpty()
    val title = if (isScanInProgress)
        R.string.device_selrivel_search_device_searching
    else
        R.string.device_selrivel_search_device_available_devices
}
