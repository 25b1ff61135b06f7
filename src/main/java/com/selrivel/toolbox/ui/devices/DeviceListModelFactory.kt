/*
 * Builds DeviceListViewModel with a ToolboxType made from the app's singleton instance and rejects
 * any other ViewModel class.
 */
package com.selrivel.toolbox.ui.devices

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selrivel.core.ToolboxApp
import com.selrivel.core.utils.ToolboxType

class DeviceListModelFactory : ViewModelProvider.Factory {

    /**
     * The cast holds because isAssignableFrom confirms T is DeviceListViewModel or a supertype.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(DeviceListViewModel::class.java)) {
            return DeviceListViewModel(ToolboxType(ToolboxApp.instance)) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
