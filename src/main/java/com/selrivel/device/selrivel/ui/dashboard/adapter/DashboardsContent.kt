/*
 * Holds the starting dashboard row states, keyed by string tags. Every entry starts loading, with
 * level UNKNOWN and no description, so the adapter shows the loading text and hides the
 * description row. Positions rise from 10 to 70 in steps of ten, in the same order as the entries
 * are declared. Titles come from this module's R and icons from the core resources R, which is why
 * the icon references are fully qualified.
 */
package com.selrivel.device.selrivel.ui.dashboard.adapter

import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.ui.dashboard.DashboardItemUiState
import com.selrivel.device.selrivel.ui.dashboard.IndicatorTypes

object DashboardsContent {

    /**
     * The key is the string value, not the constant's name, so TAG_ACCURACY is stored under
     * "Quality".
     */
    const val TAG_BATTERY = "Battery"
    const val TAG_SATELLITES = "Satellites"
    const val TAG_ACCURACY = "Quality"
    const val TAG_WIFI = "Wi-Fi"
    const val TAG_NTRIP = "NTRIP"
    const val TAG_BASE_STATION = "BaseStation"
    const val TAG_RSSI = "RSSI"

    /**
     * mapOf keeps insertion order, so iterating the map gives battery first and RSSI last. Each
     * title is distinct, which matches the adapter's rule of identifying rows by title.
     */
    val defaultStates = mapOf(
        TAG_BATTERY to DashboardItemUiState(
            position = 10,
            title = R.string.device_selrivel_dashboard_battery_life,
            icon = com.selrivel.core.resources.R.drawable.ic_24_battery_full,
            isLoading = true,
            statusLevel = IndicatorTypes.UNKNOWN,
            isDescriptionAvailable = false
        ),
        TAG_SATELLITES to DashboardItemUiState(
            position = 20,
            title = R.string.device_selrivel_dashboard_satellites,
            icon = com.selrivel.core.resources.R.drawable.ic_24_satellite,
            isLoading = true,
            statusLevel = IndicatorTypes.UNKNOWN,
            isDescriptionAvailable = false
        ),
        TAG_ACCURACY to DashboardItemUiState(
            position = 30,
            title = R.string.device_selrivel_dashboard_quality,
            icon = com.selrivel.core.resources.R.drawable.ic_24_signal_quality,
            isLoading = true,
            statusLevel = IndicatorTypes.UNKNOWN,
            isDescriptionAvailable = false
        ),
        TAG_WIFI to DashboardItemUiState(
            position = 40,
            title = R.string.device_selrivel_dashboard_wifi,
            icon = com.selrivel.core.resources.R.drawable.ic_24_wifi,
            isLoading = true,
            statusLevel = IndicatorTypes.UNKNOWN,
            isDescriptionAvailable = false
        ),
        TAG_NTRIP to DashboardItemUiState(
            position = 50,
            title = R.string.device_selrivel_dashboard_ntrip,
            icon = com.selrivel.core.resources.R.drawable.ic_24_ntrip_online,
            isLoading = true,
            statusLevel = IndicatorTypes.UNKNOWN,
            isDescriptionAvailable = false
        ),
        TAG_BASE_STATION to DashboardItemUiState(
            position = 60,
            title = R.string.device_selrivel_dashboard_base_station,
            icon = com.selrivel.core.resources.R.drawable.ic_24_selrivel_l2_base,
            isLoading = true,
            statusLevel = IndicatorTypes.UNKNOWN,
            isDescriptionAvailable = false
        ),
        TAG_RSSI to DashboardItemUiState(
            position = 70,
            title = R.string.device_selrivel_dashboard_rssi,
            icon = com.selrivel.core.resources.R.drawable.ic_24_radio_mode,
            isLoading = true,
            statusLevel = IndicatorTypes.UNKNOWN,
            isDescriptionAvailable = false
        ),
    )
}
