/*
 * Builds `SearchDeviceViewModel` with a scanner limited to the given device types and a Wi-Fi
 * manager created from the application instance. The build type from `ToolboxType` decides how the
 * scanner's debug flag is set, and any other `ViewModel` class is rejected.
 */
package com.selrivel.device.selrivel.ui.search_device

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.selrivel.core.ToolboxApp
import com.selrivel.core.utils.ToolboxType
import com.selrivel.core.wifi.SelriVelWifiManager
import com.selrivel.core.wifi.SelriVelWifiManagerImpl
import com.selrivel.selrivel_sdk.SelrivelScanner
import com.selrivel.model.DeviceType

class SearchDeviceViewModelFactory(
    private vararg val deviceType: DeviceType,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // `isAssignableFrom` also accepts a supertype of `SearchDeviceViewModel`, and any other
        // class throws below.
        if (modelClass.isAssignableFrom(SearchDeviceViewModel::class.java)) {
            return SearchDeviceViewModel(
                selrivelScanner = createScanner(),
                selrivelWiFiManager = createWiFiManager()
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

    private fun createScanner(): SelrivelScanner {
        val toolboxType = ToolboxType(ToolboxApp.instance)
        // Operator builds force debug off; other builds use the scanner's default
        return if (toolboxType.isOperatorType) {
            SelrivelScanner(deviceType = *deviceType, isDebug = false)
        } else {
            SelrivelScanner(deviceType = *deviceType)
        }
    }

    private fun createWiFiManager(): SelriVelWifiManager = SelriVelWifiManagerImpl(ToolboxApp.instance)
}
