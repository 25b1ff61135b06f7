/*
 * Builds the device list screen state once, when the view model is constructed, and exposes it as
 * a read-only StateFlow. No shown code emits a new value afterward, so collectors get this initial
 * state and nothing more.
 */
package com.selrivel.toolbox.ui.devices

import androidx.lifecycle.ViewModel
import com.selrivel.core.ToolboxApp
import com.selrivel.core.utils.Text
import com.selrivel.core.utils.ToolboxType
import com.selrivel.toolbox.R
import com.selrivel.toolbox.ui.devices.adapter.DeviceListContent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DeviceListViewModel(
    toolboxType: ToolboxType
) : ViewModel() {

    /**
     * The operator flag decides which of the two hard-coded lists from DeviceListContent the
     * screen gets.
     */
    private val defaultState = DeviceListUiState(
        Text.ResText(R.string.nav_drawer_version_name, ToolboxApp.versionName),
        DeviceListContent.getDevices(toolboxType.isOperatorType)
    )

    /**
     * The mutable flow stays private, so only this class can emit new states.
     */
    private val _uiState: MutableStateFlow<DeviceListUiState> = MutableStateFlow(defaultState)
    val uiState: StateFlow<DeviceListUiState> = _uiState.asStateFlow()
}
