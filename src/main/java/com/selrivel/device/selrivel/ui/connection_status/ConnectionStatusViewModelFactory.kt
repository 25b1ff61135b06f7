/*
 * Builds ConnectionStatusViewModel for the given device, using ToolboxApp.instance as the
 * Application. A request for any other class throws IllegalArgumentException.
 */
package com.selrivel.device.selrivel.ui.connection_status

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selrivel.core.ToolboxApp
import com.selrivel.model.SelrivelDevice

class ConnectionStatusViewModelFactory(
    private val device: SelrivelDevice
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(ConnectionStatusViewModel::class.java)) {
            ConnectionStatusViewModel(ToolboxApp.instance as Application, device) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
