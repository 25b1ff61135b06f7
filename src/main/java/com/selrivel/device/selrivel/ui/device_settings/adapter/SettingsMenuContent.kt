package com.selrivel.device.selrivel.ui.device_settings.adapter

import com.selrivel.core.resources.R
import com.selrivel.model.DeviceType
import com.selrivel.device.selrivel.R as DeviceR

/**
 * Single static table of device settings menu entries. It is built once, when the object is first
 * used, and all callers share the same item instances.
 */
object SettingsMenuContent {

    /**
     * These string values are the keys of the table and of the maps getMenus returns. Lookups
     * match on the value, not the constant name.
     */
    const val TAG_STATUS = "status"
    const val TAG_UPDATE = "update"
    const val TAG_DEVICE_TYPE = "device_type"
    const val TAG_CALIBRATION = "calibration"
    const val TAG_CONSOLE = "console"
    const val TAG_RAW_JSON = "raw_json"

    const val TAG_LOCATION = "location"
    const val TAG_STEERING_ADJUSTMENT = "steering_adjustment"
    const val TAG_TILT = "tilt"
    const val TAG_SIMULATION = "simulation"

    const val TAG_POWERWHEEL = "powerwheel"

    const val TAG_WIFI = "wifi"
    const val TAG_NTRIP = "ntrip"
    /**
     * The constant name and its value differ. Code that builds a tag from text must use
     * "correction_source".
     */
    const val TAG_RTCM_SOURCE = "correction_source"
    const val TAG_PAIR_BASE = "pair_base"
    const val TAG_MAP = "map"
    const val TAG_RADIO = "radio"
    const val TAG_RS232 = "rs232"
    const val TAG_REFERENCE_POSITION = "reference_position"

    // All known settings entries, keyed by tag; getMenus picks a subset per device type
    private val settingsMenus: Map<String, DeviceSettingItemUiState> = mapOf(
        TAG_LOCATION to DeviceSettingItemUiState(
            order = 0,
            tag = TAG_LOCATION,
            iconRes = R.drawable.ic_24_my_location,
            titleRes = DeviceR.string.device_selrivel_device_settings_location_title,
            descriptionRes = DeviceR.string.device_selrivel_device_settings_location_description,
            infoTextRes = DeviceR.string.device_selrivel_device_settings_location_info,
            actionRes = DeviceR.id.action_deviceSettingsFragment_to_settingsLocationFragment,
            subNavigationGraphRes = DeviceR.id.subSettingsLocationFragment
        ),
        TAG_SIMULATION to DeviceSettingItemUiState(
            order = 1,
            tag = TAG_SIMULATION,
            iconRes = R.drawable.ic_24_simulation,
            titleRes = DeviceR.string.device_selrivel_device_settings_simulation_title,
            descriptionRes = DeviceR.string.device_selrivel_device_settings_simulation_description,
            infoTextRes = DeviceR.string.device_selrivel_device_settings_simulation_info,
            actionRes = DeviceR.id.action_deviceSettingsFragment_to_simulationFragment,
            subNavigationGraphRes = DeviceR.id.subSimulationFragment
        ),
        TAG_WIFI to DeviceSettingItemUiState(
            order = 10,
            tag = TAG_WIFI,
            iconRes = R.drawable.ic_24_wifi,
            titleRes = DeviceR.string.device_selrivel_device_settings_wifi_title,
            descriptionRes = DeviceR.string.device_selrivel_device_settings_wifi_description,
            infoTextRes = DeviceR.string.device_selrivel_device_settings_wifi_info,
            actionRes = DeviceR.id.action_deviceSettingsFragment_to_settingsWifiFragment,
            subNavigationGraphRes = DeviceR.id.subSettingsWifiFragment
        ),
        TAG_NTRIP to DeviceSettingItemUiState(
            order = 20,
            tag = TAG_NTRIP,
            iconRes = R.drawable.ic_24_ntrip_online,
            titleRes = DeviceR.string.device_selrivel_device_settings_ntrip_title,
            descriptionRes = DeviceR.string.device_selrivel_device_settings_ntrip_description,
            infoTextRes = DeviceR.string.device_selrivel_device_settings_ntrip_info,
            actionRes = DeviceR.id.action_deviceSettingsFragment_to_settingsNtripFragment,
            subNavigationGraphRes = DeviceR.id.subSettingsNtripFragment
        ),
        TAG_TILT to DeviceSettingItemUiState(
            order = 30,
            tag = TAG_TILT,
            iconRes = R.drawable.ic_24_tilt,
            titleRes = DeviceR.string.device_selrivel_device_settings_tilt_title,
            descriptionRes = DeviceR.string.device_selrivel_device_settings_tilt_description,
            infoTextRes = DeviceR.string.device_selrivel_device_settings_tilt_info,
            actionRes = DeviceR.id.action_deviceSettingsFragment_to_settingsTiltFragment,
            subNavigationGraphRes = DeviceR.id.subSettingsTiltFragment
        ),
        TAG_STEERING_ADJUSTMENT to DeviceSettingItemUiState(
            order = 31,
            tag = TAG_STEERING_ADJUSTMENT,
            iconRes = R.drawable.ic_24_tune,
            titleRes = DeviceR.string.device_selrivel_device_settings_algorithm_title,
            descriptionRes = DeviceR.string.device_selrivel_device_settings_algorithm_description,
            infoTextRes = DeviceR.string.device_selrivel_device_settings_algorithm_info,
            actionRes = DeviceR.id.action_deviceSettingsFragment_to_settingsSteeringAdjustmentFragment,
            subNavigationGraphRes = DeviceR.id.subSettingsSteeringAdjustmentFragment
        ),
        TAG_POWERWHEEL to DeviceSettingItemUiState(
            order = 32,
            tag = TAG_STEERING_ADJUSTMENT,
            iconRes = R.drawable.ic_24_wheel,
            titleRes = DeviceR.string.device_selrivel_device_settings_powerwheel_title,
            descriptionRes = DeviceR.string.device_selrivel_device_settings_powerwheel_description,
            infoTextRes = DeviceR.string.device_selrivel_device_settings_powerwheel_info,
            actionRes = DeviceR.id.action_deviceSettingsFragment_to_settingsPowerwheelFragment,
            subNavigationGraphRes = DeviceR.id.subSettingsPowerwheelFragment
        ),
        TAG_REFERENCE_POSITION to DeviceSettingItemUiState(
            order = 40,
            tag = TAG_REFERENCE_POSITION,
            iconRes = R.drawable.ic_24_pin_drop,
            titleRes = DeviceR.string.device_selrivel_device_settings_reference_title,
            descriptionRes = DeviceR.string.device_selrivel_device_settings_reference_description,
            infoTextRes = DeviceR.string.device_selrivel_device_settings_reference_info,
            actionRes = DeviceR.id.action_deviceSettingsFragment_to_settingsReferencePositionFragment,
            subNavigationGraphRes = DeviceR.id.subSettingsReferencePositionFragment
        ),
        TAG_RTCM_SOURCE to DeviceSettingItemUiState(
            order = 50,
            tag = TAG_RTCM_SOURCE,
            iconRes = R.drawable.ic_24_correct_position,
            titleRes = DeviceR.string.device_selrivel_device_settings_correction_title,
            descriptionRes = DeviceR.string.device_selrivel_device_settings_correction_description,
            infoTextRes = DeviceR.string.device_selrivel_device_settings_correction_info,
            actionRes = DeviceR.id.action_deviceSettingsFragment_to_settingsCorrectionFragment,
            subNavigationGraphRes = DeviceR.id.subSettingsCorrectionFragment
        ),
        TAG_PAIR_BASE to DeviceSettingItemUiState(
            order = 60,
            tag = TAG_PAIR_BASE,
            iconRes = R.drawable.ic_24_selrivel_l2_base,
            titleRes = DeviceR.string.device_selrivel_device_settings_pair_base_title,
            descriptionRes = DeviceR.string.device_selrivel_device_settings_pair_base_description,
            infoTextRes = DeviceR.string.device_selrivel_device_settings_pair_base_info,
            actionRes = DeviceR.id.action_deviceSettingsFragment_to_settingsPairBaseFragment,
            subNavigationGraphRes = DeviceR.id.subSettingsPairBaseFragment
        ),
        TAG_MAP to DeviceSettingItemUiState(
            order = 61,
            tag = TAG_MAP,
            iconRes = R.drawable.ic_24_map,
            titleRes = DeviceR.string.device_selrivel_device_settings_map_title,
            descriptionRes = DeviceR.string.device_selrivel_device_settings_map_description,
            infoTextRes = DeviceR.string.device_selrivel_device_settings_map_info,
            actionRes = DeviceR.id.action_deviceSettingsFragment_to_mapFragment,
            subNavigationGraphRes = DeviceR.id.subMapFragment
        ),
        TAG_RADIO to DeviceSettingItemUiState(
            order = 70,
            tag = TAG_RADIO,
            iconRes = R.drawable.ic_24_input_antenna,
            titleRes = DeviceR.string.device_selrivel_device_settings_radio_title,
            descriptionRes = DeviceR.string.device_selrivel_device_settings_radio_description,
            infoTextRes = DeviceR.string.device_selrivel_device_settings_radio_info,
            actionRes = DeviceR.id.action_deviceSettingsFragment_to_settingsRadioFragment,
            subNavigationGraphRes = DeviceR.id.subSettingsRadioFragment
        ),
        TAG_RS232 to DeviceSettingItemUiState(
            order = 80,
            tag = TAG_RS232,
            iconRes = R.drawable.ic_24_rs_232,
            titleRes = DeviceR.string.device_selrivel_device_settings_rs232_title,
            descriptionRes = DeviceR.string.device_selrivel_device_settings_rs232_description,
            infoTextRes = DeviceR.string.device_selrivel_device_settings_rs232_info,
            actionRes = DeviceR.id.action_deviceSettingsFragment_to_settingsRs232Fragment,
            subNavigationGraphRes = DeviceR.id.subSettingsRs232Fragment
        ),
        TAG_STATUS to DeviceSettingItemUiState(
            order = 90,
            tag = TAG_STATUS,
            iconRes = R.drawable.ic_24_status,
            titleRes = DeviceR.string.device_selrivel_device_settings_status_title,
            descriptionRes = DeviceR.string.device_selrivel_device_settings_status_description,
            infoTextRes = DeviceR.string.device_selrivel_device_settings_status_info,
            actionRes = DeviceR.id.action_deviceSettingsFragment_to_settingsStatusFragment,
            subNavigationGraphRes = DeviceR.id.subSettingsStatusFragment
        ),
        TAG_DEVICE_TYPE to DeviceSettingItemUiState(
            order = 91,
            tag = TAG_DEVICE_TYPE,
            iconRes = R.drawable.ic_24_rule_settings,
            titleRes = DeviceR.string.device_selrivel_device_settings_type_title,
            descriptionRes = DeviceR.string.device_selrivel_device_settings_type_description,
            infoTextRes = DeviceR.string.device_selrivel_device_settings_type_info,
            actionRes = DeviceR.id.action_deviceSettingsFragment_to_settingsDeviceTypeFragment,
            subNavigationGraphRes = DeviceR.id.subSettingsDeviceTypeFragment
        ),
        TAG_CALIBRATION to DeviceSettingItemUiState(
            order = 95,
            tag = TAG_CALIBRATION,
            iconRes = R.drawable.ic_24_calibration,
            titleRes = DeviceR.string.device_selrivel_device_settings_calibration_title,
            descriptionRes = DeviceR.string.device_selrivel_device_settings_calibration_description,
            infoTextRes = DeviceR.string.device_selrivel_device_settings_calibration_info,
            actionRes = DeviceR.id.action_deviceSettingsFragment_to_settingsCalibrationFragment,
            subNavigationGraphRes = DeviceR.id.subSettingsCalibrationFragment
        ),
        TAG_RAW_JSON to DeviceSettingItemUiState(
            order = 98,
            tag = TAG_RAW_JSON,
            iconRes = R.drawable.ic_24_data_object,
            titleRes = DeviceR.string.device_selrivel_device_settings_json_title,
            descriptionRes = DeviceR.string.device_selrivel_device_settings_json_description,
            infoTextRes = DeviceR.string.device_selrivel_device_settings_json_info,
            actionRes = DeviceR.id.action_deviceSettingsFragment_to_settingsRawJsonFragment,
            subNavigationGraphRes = DeviceR.id.subSettingsRawJsonFragment
        ),
        TAG_CONSOLE to DeviceSettingItemUiState(
            order = 99,
            tag = TAG_CONSOLE,
            iconRes = R.drawable.ic_24_monitor,
            titleRes = DeviceR.string.device_selrivel_device_settings_console_title,
            descriptionRes = DeviceR.string.device_selrivel_device_settings_console_description,
            infoTextRes = DeviceR.string.device_selrivel_device_settings_console_info,
            actionRes = DeviceR.id.action_deviceSettingsFragment_to_consoleFragment,
            subNavigationGraphRes = DeviceR.id.subConsoleFragment
        ),
        TAG_UPDATE to DeviceSettingItemUiState(
            order = 100,
            tag = TAG_UPDATE,
            iconRes = R.drawable.ic_24_system_update_alt,
            titleRes = DeviceR.string.device_selrivel_device_settings_update_title,
            descriptionRes = DeviceR.string.device_selrivel_device_settings_update_description,
            infoTextRes = DeviceR.string.device_selrivel_device_settings_update_info,
            actionRes = DeviceR.id.action_deviceSettingsFragment_to_settingsUpdateFragment,
            subNavigationGraphRes = DeviceR.id.subSettingsUpdateFragment
        )
    )

    /**
     * Returns a new map on every call. A caller can cast it back to a mutable map and change it
     * without touching the shared table or other callers' maps. The item objects inside are still
     * the shared ones. The `when` has no else branch, so a new DeviceType constant will not
     * compile until it gets a branch here. The result keeps insertion order, which is not always
     * the order of the `order` field. Here, BASE lists correction source (50) before reference
     * position (40). Iterating the map and sorting by `order` therefore give different sequences.
     */
    fun getMenus(deviceType: DeviceType): Map<String, DeviceSettingItemUiState> {
        return when (deviceType) {
            // Each `!!` throws NullPointerException if its tag has no entry in the table. Every
            // tag listed here is present now. Removing a table entry breaks the first getMenus
            // call for any type that lists it. BASE is the only type that shows reference
            // position.
            DeviceType.BASE -> mutableMapOf(
                TAG_LOCATION to settingsMenus[TAG_LOCATION]!!,
                TAG_WIFI to settingsMenus[TAG_WIFI]!!,
                TAG_NTRIP to settingsMenus[TAG_NTRIP]!!,
                TAG_RTCM_SOURCE to settingsMenus[TAG_RTCM_SOURCE]!!,
                TAG_REFERENCE_POSITION to settingsMenus[TAG_REFERENCE_POSITION]!!,
                TAG_UPDATE to settingsMenus[TAG_UPDATE]!!
            )

            // ROVER is the only type that lists RS232. It shares pair base with POWERSTEER and
            // MOVING_BASE.
            DeviceType.ROVER -> mutableMapOf(
                TAG_LOCATION to settingsMenus[TAG_LOCATION]!!,
                TAG_WIFI to settingsMenus[TAG_WIFI]!!,
                TAG_NTRIP to settingsMenus[TAG_NTRIP]!!,
                TAG_RTCM_SOURCE to settingsMenus[TAG_RTCM_SOURCE]!!,
                TAG_PAIR_BASE to settingsMenus[TAG_PAIR_BASE]!!,
                TAG_RS232 to settingsMenus[TAG_RS232]!!,
                TAG_UPDATE to settingsMenus[TAG_UPDATE]!!
            )

            // POWERSTEER lists the device type entry but not correction source, unlike BASE and
            // ROVER.
            DeviceType.POWERSTEER -> mutableMapOf(
                TAG_LOCATION to settingsMenus[TAG_LOCATION]!!,
                TAG_WIFI to settingsMenus[TAG_WIFI]!!,
                TAG_NTRIP to settingsMenus[TAG_NTRIP]!!,
                TAG_DEVICE_TYPE to settingsMenus[TAG_DEVICE_TYPE]!!,
                TAG_PAIR_BASE to settingsMenus[TAG_PAIR_BASE]!!,
                TAG_UPDATE to settingsMenus[TAG_UPDATE]!!
            )

            // MOVING_BASE is ROVER's list without correction source and RS232.
            DeviceType.MOVING_BASE -> mutableMapOf(
                TAG_LOCATION to settingsMenus[TAG_LOCATION]!!,
                TAG_WIFI to settingsMenus[TAG_WIFI]!!,
                TAG_NTRIP to settingsMenus[TAG_NTRIP]!!,
                TAG_PAIR_BASE to settingsMenus[TAG_PAIR_BASE]!!,
                TAG_UPDATE to settingsMenus[TAG_UPDATE]!!
            )

            // MOVING_ROVER has no NTRIP entry, and it is the only type that lists calibration.
            DeviceType.MOVING_ROVER -> mutableMapOf(
                TAG_LOCATION to settingsMenus[TAG_LOCATION]!!,
                TAG_WIFI to settingsMenus[TAG_WIFI]!!,
                TAG_DEVICE_TYPE to settingsMenus[TAG_DEVICE_TYPE]!!,
                TAG_CALIBRATION to settingsMenus[TAG_CALIBRATION]!!,
                TAG_UPDATE to settingsMenus[TAG_UPDATE]!!
            )
        }
    }

    /**
     * Reads the full table, not a per-device subset, so it can return an entry that getMenus
     * leaves out for the current device type. An unknown tag gives null.
     */
    fun getMenuByTag(tag: String): DeviceSettingItemUiState? = settingsMenus[tag]
}
