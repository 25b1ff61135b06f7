/*
 * Builds the dashboard tile list for a connected device and publishes it as a StateFlow sorted by
 * tile position. The mutable items map holds one state per key. It starts from DashboardsContent
 * defaults minus the Battery, NTRIP, BaseStation, RSSI and Wi-Fi entries. After the service binds,
 * a repository is created and coroutines in viewModelScope feed the map from device status,
 * position, steering health and a one-off status-flag read. Every writer changes the map and then
 * calls updateStates, which turns the map into the published list.
 */
package com.selrivel.device.selrivel.ui.dashboard

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.selrivel.core.resources.R
import com.selrivel.core.utils.Text
import com.selrivel.device.selrivel.ui.dashboard.adapter.DashboardsContent
import com.selrivel.device.selrivel.ui.settings.BaseServiceBinderViewModel
import com.selrivel.selrivel_sdk.data.repository.DeviceConfigRepository
import com.selrivel.selrivel_sdk.data.repository.factory.RepositoryFactory
import com.selrivel.selrivel_sdk.model.BaseStationQuality
import com.selrivel.selrivel_sdk.status_bit.StatusFlags
import com.selrivel.model.DeviceType
import com.selrivel.model.VersionRest
import com.selrivel.nmea_parser.nmea.model.efr.ChargerStatus
import com.selrivel.nmea_parser.provider.event.efr.DeviceStatusEvent
import com.selrivel.nmea_parser.provider.event.efr.SteeringHealthStateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DashboardViewModel(application: Application) : BaseServiceBinderViewModel(application) {

    /**
     * Null until serviceBonded runs, and stays null if no deviceController is bound then, in which
     * case checkBitStatuses does nothing.
     */
    private var deviceRepository: DeviceConfigRepository? = null

    private val _uiState = MutableStateFlow<List<DashboardItemUiState>>(emptyList())
    val uiState: StateFlow<List<DashboardItemUiState>> = _uiState.asStateFlow()

    /**
     * Keyed by tile name. A key that is absent means the tile is hidden. Handlers update entries
     * with compute, so they never add a missing key back.
     */
    internal val items: MutableMap<String, DashboardItemUiState> = DashboardsContent.defaultStates.toMutableMap()

    /**
     * Publishes the reduced default set at once, so observers see tiles before any device data
     * arrives.
     */
    init {
        items.remove("Battery")
        items.remove("NTRIP")
        items.remove("BaseStation")
        items.remove("RSSI")
        items.remove("Wi-Fi")
        updateStates()
    }

    /**
     * initRepository must run first, because checkBitStatuses reads deviceRepository and skips its
     * work if it is still null. The three collectors and the flag read are launched separately, so
     * their updates can arrive in any order.
     */
    override fun serviceBonded() {
        initRepository()
        handleDeviceStatus()
        handlePosition()
        handleRadioRssi()
        checkBitStatuses()
    }

    private fun initRepository() {
        deviceRepository = deviceController?.let {
            RepositoryFactory.create(
                deviceIp = it.deviceIp,
                deviceType = it.deviceType,
                versionRest = VersionRest.V1_0,
                modelClass = DeviceConfigRepository::class.java,
                ioDispatcher = Dispatchers.IO
            )
        }
    }

    /**
     * Decides once per bind whether the Battery or RSSI tile is shown. A failed Result is ignored,
     * which leaves the tiles as they were.
     */
    private fun checkBitStatuses() {
        viewModelScope.launch {
            deviceRepository?.getStatusFlags()?.let { statusFlags: Result<StatusFlags> ->
                if (statusFlags.isSuccess) {
                    with(statusFlags.getOrThrow()) {
                        when (deviceController?.deviceType) {
                            DeviceType.BASE, DeviceType.ROVER -> {
                                if (!L2().isBatterySupport) {
                                    items.remove("Battery")
                                } else {
                                    // Puts the default state back in place, so any battery reading
                                    // that was collected before this point is replaced by the
                                    // loading defaults until the next status event.
                                    items["Battery"] = DashboardsContent.defaultStates["Battery"]!!
                                }
                            }

                            // Only these device types check for a radio module. Other types keep
                            // the tile set unchanged but still republish.
                            DeviceType.POWERSTEER, DeviceType.MOVING_BASE -> {
                                if (!Asb().hasRadioModule()) {
                                    items.remove("RSSI")
                                } else {
                                    items["RSSI"] = DashboardsContent.defaultStates["RSSI"]!!
                                }
                            }

                            else -> {
                            }
                        }
                        updateStates()
                    }
                }
            }
        }
    }


    /**
     * Each position update refreshes the Satellites and Quality tiles and then republishes once.
     */
    private fun handlePosition() {
        viewModelScope.launch {
            deviceController?.apply {
                positionFlow.collect { position ->
                    items.compute("Satellites") {
                        _,
                        prev ->

                        val satellites =
                            if (position.hasSatelliteCount()) position.satelliteCount else 0

                        prev?.copy(
                            isLoading = false,
                            statusValue = Text.PlainText(satellites.toString()),
                            statusLevel = StatusIndicatorConverter.getSatelliteStatus(satellites)
                        )
                    }

                    items.compute("Quality") { _, prev ->

                        val quality = when (deviceType) {
                            // Base devices translate the GPS fix quality through
                            // BaseStationQuality and show that name. Every other type shows the
                            // raw fix-quality name.
                            DeviceType.BASE -> Text.PlainText(
                                BaseStationQuality
                                    .getFromGpsFixQuality(position.fixQuality)
                                    .name
                            )
                            else -> Text.PlainText(position.fixQuality.name)
                        }

                        prev?.copy(
                            isLoading = false,
                            statusValue = quality,
                            statusLevel = StatusIndicatorConverter.getAccuracyStatus(position.fixQuality, deviceType)
                        )
                    }
                    updateStates()
                }
            }
        }
    }

    private fun handleDeviceStatus() {
        viewModelScope.launch {
            deviceController?.deviceStatusFlow?.collect { event: DeviceStatusEvent ->

                val icon = when (event.chargerStatus) {
                    null -> R.drawable.ic_24_battery_unknown
                    ChargerStatus.BATTERY_ERROR -> R.drawable.ic_24_battery_alert
                    ChargerStatus.BATTERY_LOW -> R.drawable.ic_24_battery_low
                    ChargerStatus.CHARGED, ChargerStatus.CHARGING -> R.drawable.ic_24_battery_charging
                    ChargerStatus.DISCHARGING ->
                        when (event.stateOfCharge) {
                            in 0..20 -> R.drawable.ic_24_battery_1
                            in 21..35 -> R.drawable.ic_24_battery_2
                            in 36..50 -> R.drawable.ic_24_battery_3
                            in 51..65 -> R.drawable.ic_24_battery_4
                            in 66..80 -> R.drawable.ic_24_battery_5
                            in 81..90 -> R.drawable.ic_24_battery_6
                            in 91..100 -> R.drawable.ic_24_battery_full
                            else -> R.drawable.ic_24_battery_unknown
                        }
                }

                // This has an effect only once checkBitStatuses has restored the Battery key.
                // Until then the event is dropped and the tile stays hidden.
                items.compute("Battery") { _, prev ->
                    prev?.copy(
                        icon = icon,
                        isLoading = false,
                        statusValue = Text.ResText(R.string.number_and_percentage, event.stateOfCharge),
                        statusLevel = StatusIndicatorConverter.getBatteryStatus(event.chargerStatus, event.stateOfCharge)
                    )
                }
                updateStates()
            }
        }
    }

    private fun handleRadioRssi() {
        viewModelScope.launch {
            // Like the battery handler, this only updates RSSI while the key is present, which the
            // flag check allows just for POWERSTEER and MOVING_BASE devices with a radio module.
            deviceController?.steeringHealthStateFlow?.collect { event: SteeringHealthStateEvent ->
                items.compute("RSSI") { _, prev ->

                    prev?.copy(
                        icon = R.drawable.ic_24_radio_mode,
                        isLoading = false,
                        statusValue = Text.ResText(R.string.number_and_percentage, event.radioRSSI),
                        statusLevel = StatusIndicatorConverter.getRadioSignalQuality(event.radioRSSI)
                    )
                }
                updateStates()
            }
        }
    }

    internal fun updateStates() {
        // Tiles are ordered by their position field, not by map order. StateFlow skips a value
        // equal to the current one, so updates that change nothing produce no emission.
        _uiState.value = items.values.toList().sortedBy { it.position }
    }

}
