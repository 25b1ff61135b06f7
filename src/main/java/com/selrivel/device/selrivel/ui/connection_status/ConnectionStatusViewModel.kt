/*
 * Runs the connection status screen for one device. bindToService starts and binds the controller
 * service. When the binding arrives, the controller for this device id is looked up, its state and
 * throwable flows are collected into one UiState flow, and a connection is started. Each
 * connection state sets the icon colour, status text, button label, action and visibility, then
 * refreshes the device name, IP, type and icon. The screen starts with a PermissionRequest event,
 * which eventHandled removes by id. onCleared unbinds if a bind was requested and then stops the
 * service.
 */
package com.selrivel.device.selrivel.ui.connection_status

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.view.View
import androidx.annotation.DrawableRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.selrivel.Constants
import com.selrivel.core.utils.Text
import com.selrivel.device.controller.SelrivelControllerService
import com.selrivel.device.selrivel.R
import com.selrivel.selrivel_sdk.SelrivelController
import com.selrivel.selrivel_sdk.engine.ConnectionState
import com.selrivel.model.DeviceType
import com.selrivel.model.SelrivelDevice
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ConnectionStatusViewModel(
    application: Application,
    private val selrivelDevice: SelrivelDevice
) : AndroidViewModel(application) {

    private val context: Application get() = getApplication()
    private var service: SelrivelControllerService? = null
    private var isServiceBind: Boolean = false
    /**
     * True only after startService found the service and bindService was called. onCleared reads
     * it so unbindService is never called without a bind.
     */
    private var isBindRequested: Boolean = false
    private var deviceController: SelrivelController? = null

    /**
     * A getter, so each read builds a fresh state. It holds the icon for the device's declared
     * type and a single PermissionRequest event.
     */
    private val defaultUiState: ConnectionStatusUiState
        get() = ConnectionStatusUiState(
            icon = getDeviceIcon(selrivelDevice.type),
            events = listOf(ConnectionStatusEvent.PermissionRequest)
        )

    private val _uiState = MutableStateFlow(defaultUiState)
    val uiState: StateFlow<ConnectionStatusUiState> = _uiState.asStateFlow()

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, binder: IBinder) {
            // This assumes the binder is a ControllerBinder; any other binder type throws
            // ClassCastException here.
            service = (binder as SelrivelControllerService.ControllerBinder).service
            isServiceBind = true
            // If the service has no controller for this id, this is null, and the collectors and
            // connect in serviceBonded do nothing.
            deviceController = service?.getControllerById(selrivelDevice.deviceId)
            serviceBonded()
        }

        // This drops the references but leaves isBindRequested set, so onCleared still unbinds.
        override fun onServiceDisconnected(componentName: ComponentName) {
            isServiceBind = false
            service = null
            deviceController = null
        }
    }

    private fun serviceBonded() {
        // collect suspends for as long as the flow emits, so each flow needs its own coroutine.
        // viewModelScope cancels both when the view model is cleared.
        viewModelScope.launch {
            deviceController?.state?.collect { handleConnectionState(it) }
        }

        viewModelScope.launch {
            // The message is shown upper-cased. A throwable with no message shows "UNKNOWN
            // EXCEPTION".
            deviceController?.throwable?.collect { exception ->
                _uiState.value = _uiState.value.copy(
                    exception = exception.localizedMessage?.toString()?.uppercase()
                        ?: "UNKNOWN EXCEPTION"
                )
            }
        }

        // viewModelScope runs on the immediate main dispatcher, and service callbacks arrive on
        // the main thread. So both collectors have already subscribed when connect is called.
        connect()
    }

    fun bindToService() {
        val intent = SelrivelControllerService.getIntentForStartController(
            context, selrivelDevice.deviceIp,
            selrivelDevice.deviceId,
            selrivelDevice.type
        )
        // startService returns null when no matching service exists. In that case nothing is bound
        // and isBindRequested stays false.
        if (context.startService(intent) != null) {
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
            isBindRequested = true
        }
    }

    private fun connect() {
        deviceController?.connect()
    }

    private fun disconnect() {
        deviceController?.disconnect()
    }

    /**
     * Removes every event with this uniqueId. An id that is not in the list leaves the state
     * unchanged.
     */
    fun eventHandled(messageId: Long) {
        _uiState.update { uiState ->
            uiState.copy(events = uiState.events.filterNot { it.uniqueId == messageId })
        }
    }

    /**
     * Each branch copies the current state. Only IDLE and CONNECTED clear the exception to "", so
     * in the other states an earlier error message stays visible.
     */
    internal fun handleConnectionState(connectionState: ConnectionState) {
        _uiState.update { uiState ->
            when (connectionState) {
                // While disconnecting, the button is hidden with an empty label and a no-op
                // action, so no second command can be sent.
                ConnectionState.DISCONNECTING -> uiState.copy(
                    iconColor = com.selrivel.core.ui.R.color.red,
                    status = R.string.device_selrivel_connection_status_disconnecting,
                    btnConnectionText = com.selrivel.core.resources.R.string.empty_string,
                    btnConnectionAction = {},
                    buttonVisibility = View.GONE,
                    progressVisibility = View.VISIBLE
                )
                ConnectionState.DISCONNECTED -> uiState.copy(
                    iconColor = com.selrivel.core.ui.R.color.red,
                    status = R.string.device_selrivel_connection_status_disconnected,
                    btnConnectionText = R.string.device_selrivel_connection_status_button_connect,
                    btnConnectionAction = { connect() },
                    buttonVisibility = View.VISIBLE,
                    progressVisibility = View.GONE
                )
                ConnectionState.IDLE -> uiState.copy(
                    iconColor = com.selrivel.core.ui.R.color.yellow,
                    status = R.string.device_selrivel_connection_status_disconnected,
                    btnConnectionText = R.string.device_selrivel_connection_status_button_connect,
                    btnConnectionAction = { connect() },
                    exception = "",
                    buttonVisibility = View.VISIBLE,
                    progressVisibility = View.GONE
                )
                ConnectionState.CONNECTING -> uiState.copy(
                    iconColor = com.selrivel.core.ui.R.color.yellow,
                    status = R.string.device_selrivel_connection_status_connecting,
                    btnConnectionText = R.string.device_selrivel_connection_status_button_disconnect,
                    btnConnectionAction = { disconnect() },
                    buttonVisibility = View.VISIBLE,
                    progressVisibility = View.VISIBLE
                )
                ConnectionState.RECONNECTING -> uiState.copy(
                    iconColor = com.selrivel.core.ui.R.color.yellow,
                    status = R.string.device_selrivel_connection_status_reconnecting,
                    btnConnectionText = R.string.device_selrivel_connection_status_button_disconnect,
                    btnConnectionAction = { disconnect() },
                    buttonVisibility = View.VISIBLE,
                    progressVisibility = View.VISIBLE
                )
                ConnectionState.CONNECTED -> uiState.copy(
                    iconColor = com.selrivel.core.ui.R.color.green,
                    status = R.string.device_selrivel_connection_status_connected,
                    btnConnectionText = R.string.device_selrivel_connection_status_button_disconnect,
                    btnConnectionAction = { disconnect() },
                    exception = "",
                    buttonVisibility = View.VISIBLE,
                    progressVisibility = View.GONE
                )
            }
        }

        // Runs after every state change, but only while a controller is bound. It takes IP, id and
        // type from the controller and service mode from the device the screen was opened with.
        deviceController?.let { controller ->
            handleDeviceState(
                controller.deviceIp,
                controller.deviceId,
                controller.deviceType,
                selrivelDevice.isServiceMode
            )
        }
    }

    private fun handleDeviceState(
        deviceIp: String,
        serialNumber: String,
        deviceType: DeviceType,
        isServiceMode: Boolean
    ) {
        // Service mode wins. Otherwise, a serial found in SELRIVEL_NTRIP_BASE_LIST gets the
        // default-base label, and any other serial is shown as plain text. For example,
        // isServiceMode false with a listed serial gives the default-base ResText.
        _uiState.update { uiState ->
            val deviceName = if (isServiceMode) {
                Text.ResText(R.string.device_selrivel_search_device_wifi_service_mode, serialNumber)
            } else {
                if(Constants.SELRIVEL_NTRIP_BASE_LIST.contains(serialNumber)) {
                    Text.ResText(R.string.device_selrivel_search_device_wifi_selrivel_default_base, serialNumber)
                } else {
                    Text.PlainText(serialNumber)
                }
            }
            uiState.copy(
                deviceId = deviceName,
                deviceIp = Text.ResText(R.string.device_selrivel_connection_status_device_ip, deviceIp),
                deviceType = Text.PlainText(deviceType.typeName),
                icon = getDeviceIcon(deviceType)
            )
        }
    }

    /**
     * The when covers five device types and is used as an expression. Adding a DeviceType without
     * a branch here stops compilation.
     */
    @DrawableRes
    private fun getDeviceIcon(deviceType: DeviceType) =
        when (deviceType) {
            DeviceType.BASE -> com.selrivel.core.resources.R.drawable.img_120_l2_base_transparent
            DeviceType.ROVER -> com.selrivel.core.resources.R.drawable.img_120_l2_rover_transparent
            DeviceType.POWERSTEER -> com.selrivel.core.resources.R.drawable.img_120_powersteer_transparent
            DeviceType.MOVING_BASE -> com.selrivel.core.resources.R.drawable.img_120_dual_kit_secondary_transparent
            DeviceType.MOVING_ROVER -> com.selrivel.core.resources.R.drawable.img_120_dual_kit_main_transparent
        }

    /**
     * The service is unbound before stopService is called. stopService runs even when no bind was
     * requested.
     */
    override fun onCleared() {
        if (isBindRequested) {
            context.unbindService(serviceConnection)
        }
        val intent = Intent(context, SelrivelControllerService::class.java)
        context.stopService(intent)
    }
}
