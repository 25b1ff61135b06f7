/*
 * Defines the device-settings menu as one fixed catalogue of entries. Each entry pairs a tag with
 * an icon, title, description and info text, a destination and a sub-destination id, and a numeric
 * position. getMenus filters that catalogue into a fresh mutable map for one DeviceType, while
 * getMenuByTag looks up a single entry across the whole catalogue whatever the type. The tag
 * constants are the shared keys: the same string is the map key, the entry's tag field and the
 * argument getMenuByTag expects. Nothing is modified after initialization, so every call reads the
 * same private map.
 */
package com.selrivel.device.selrivel.ui.device_settings.adapter

import com.selrivel.core.resources.R
import com.selrivel.model.DeviceType
import com.selrivel.device.selrivel.R as DeviceR

/**
 * As a Kotlin object, the catalogue is built once, when the object is first accessed, and shared
 * by all callers. The entries it hands out are those single instances, not per-call copies.
 */
object SettingsMenuContent {

    /**
     * The maps are keyed on these string values, not on the constant names. A tag stored or passed
     * elsewhere must match a value exactly, case included, and changing a value changes which
     * lookups succeed.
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
     * The value is "correction_source", which does not match the constant's name. A lookup with
     * any other spelling, such as "rtcm_source", makes getMenuByTag return null, so callers should
     * pass the constant rather than a literal.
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
            position = 0,
            tag = TAG_LOCATION,
            icon = R.drawable.ic_24_my_location,
            title = DeviceR.string.device_selrivel_device_settings_location_title,
            description = DeviceR.string.device_selrivel_device_settings_location_description,
            info = DeviceR.string.device_selrivel_device_settings_location_info,
            destination = DeviceR.id.action_deviceSettingsFragment_to_settingsLocationFragment,
            subDestination = DeviceR.id.subSettingsLocationFragment
        ),
        TAG_SIMULATION to DeviceSettingItemUiState(
            position = 1,
            tag = TAG_SIMULATION,
            icon = R.drawable.ic_24_simulation,
            title = DeviceR.string.device_selrivel_device_settings_simulation_title,
            description = DeviceR.string.device_selrivel_device_settings_simulation_description,
            info = DeviceR.string.device_selrivel_device_settings_simulation_info,
            destination = DeviceR.id.action_deviceSettingsFragment_to_simulationFragment,
            subDestination = DeviceR.id.subSimulationFragment
        ),
        TAG_WIFI to DeviceSettingItemUiState(
            position = 10,
            tag = TAG_WIFI,
            icon = R.drawable.ic_24_wifi,
            title = DeviceR.string.device_selrivel_device_settings_wifi_title,
            description = DeviceR.string.device_selrivel_device_settings_wifi_description,
            info = DeviceR.string.device_selrivel_device_settings_wifi_info,
            destination = DeviceR.id.action_deviceSettingsFragment_to_settingsWifiFragment,
            subDestination = DeviceR.id.subSettingsWifiFragment
        ),
        TAG_NTRIP to DeviceSettingItemUiState(
            position = 20,
            tag = TAG_NTRIP,
            icon = R.drawable.ic_24_ntrip_online,
            title = DeviceR.string.device_selrivel_device_settings_ntrip_title,
            description = DeviceR.string.device_selrivel_device_settings_ntrip_description,
            info = DeviceR.string.device_selrivel_device_settings_ntrip_info,
            destination = DeviceR.id.action_deviceSettingsFragment_to_settingsNtripFragment,
            subDestination = DeviceR.id.subSettingsNtripFragment
        ),
        TAG_TILT to DeviceSettingItemUiState(
            position = 30,
            tag = TAG_TILT,
            icon = R.drawable.ic_24_tilt,
            title = DeviceR.string.device_selrivel_device_settings_tilt_title,
            description = DeviceR.string.device_selrivel_device_settings_tilt_description,
            info = DeviceR.string.device_selrivel_device_settings_tilt_info,
            destination = DeviceR.id.action_deviceSettingsFragment_to_settingsTiltFragment,
            subDestination = DeviceR.id.subSettingsTiltFragment
        ),
        TAG_STEERING_ADJUSTMENT to DeviceSettingItemUiState(
            position = 31,
            tag = TAG_STEERING_ADJUSTMENT,
            icon = R.drawable.ic_24_tune,
            title = DeviceR.string.device_selrivel_device_settings_algorithm_title,
            description = DeviceR.string.device_selrivel_device_settings_algorithm_description,
            info = DeviceR.string.device_selrivel_device_settings_algorithm_info,
            destination = DeviceR.id.action_deviceSettingsFragment_to_settingsSteeringAdjustmentFragment,
            subDestination = DeviceR.id.subSettingsSteeringAdjustmentFragment
        ),
        TAG_POWERWHEEL to DeviceSettingItemUiState(
            position = 32,
            tag = TAG_POWERWHEEL,
            icon = R.drawable.ic_24_wheel,
            title = DeviceR.string.device_selrivel_device_settings_powerwheel_title,
            description = DeviceR.string.device_selrivel_device_settings_powerwheel_description,
            info = DeviceR.string.device_selrivel_device_settings_powerwheel_info,
            destination = DeviceR.id.action_deviceSettingsFragment_to_settingsPowerwheelFragment,
            subDestination = DeviceR.id.subSettingsPowerwheelFragment
        ),
        TAG_REFERENCE_POSITION to DeviceSettingItemUiState(
            position = 40,
            tag = TAG_REFERENCE_POSITION,
            icon = R.drawable.ic_24_pin_drop,
            title = DeviceR.string.device_selrivel_device_settings_reference_title,
            description = DeviceR.string.device_selrivel_device_settings_reference_description,
            info = DeviceR.string.device_selrivel_device_settings_reference_info,
            destination = DeviceR.id.action_deviceSettingsFragment_to_settingsReferencePositionFragment,
            subDestination = DeviceR.id.subSettingsReferencePositionFragment
        ),
        TAG_RTCM_SOURCE to DeviceSettingItemUiState(
            position = 50,
            tag = TAG_RTCM_SOURCE,
            icon = R.drawable.ic_24_correct_position,
            title = DeviceR.string.device_selrivel_device_settings_correction_title,
            description = DeviceR.string.device_selrivel_device_settings_correction_description,
            info = DeviceR.string.device_selrivel_device_settings_correction_info,
            destination = DeviceR.id.action_deviceSettingsFragment_to_settingsCorrectionFragment,
            subDestination = DeviceR.id.subSettingsCorrectionFragment
        ),
        TAG_PAIR_BASE to DeviceSettingItemUiState(
            position = 60,
            tag = TAG_PAIR_BASE,
            icon = R.drawable.ic_24_selrivel_l2_base,
            title = DeviceR.string.device_selrivel_device_settings_pair_base_title,
            description = DeviceR.string.device_selrivel_device_settings_pair_base_description,
            info = DeviceR.string.device_selrivel_device_settings_pair_base_info,
            destination = DeviceR.id.action_deviceSettingsFragment_to_settingsPairBaseFragment,
            subDestination = DeviceR.id.subSettingsPairBaseFragment
        ),
        TAG_MAP to DeviceSettingItemUiState(
            position = 61,
            tag = TAG_MAP,
            icon = R.drawable.ic_24_map,
            title = DeviceR.string.device_selrivel_device_settings_map_title,
            description = DeviceR.string.device_selrivel_device_settings_map_description,
            info = DeviceR.string.device_selrivel_device_settings_map_info,
            destination = DeviceR.id.action_deviceSettingsFragment_to_mapFragment,
            subDestination = DeviceR.id.subMapFragment
        ),
        TAG_RADIO to DeviceSettingItemUiState(
            position = 70,
            tag = TAG_RADIO,
            icon = R.drawable.ic_24_input_antenna,
            title = DeviceR.string.device_selrivel_device_settings_radio_title,
            description = DeviceR.string.device_selrivel_device_settings_radio_description,
            info = DeviceR.string.device_selrivel_device_settings_radio_info,
            destination = DeviceR.id.action_deviceSettingsFragment_to_settingsRadioFragment,
            subDestination = DeviceR.id.subSettingsRadioFragment
        ),
        TAG_RS232 to DeviceSettingItemUiState(
            position = 80,
            tag = TAG_RS232,
            icon = R.drawable.ic_24_rs_232,
            title = DeviceR.string.device_selrivel_device_settings_rs232_title,
            description = DeviceR.string.device_selrivel_device_settings_rs232_description,
            info = DeviceR.string.device_selrivel_device_settings_rs232_info,
            destination = DeviceR.id.action_deviceSettingsFragment_to_settingsRs232Fragment,
            subDestination = DeviceR.id.subSettingsRs232Fragment
        ),
        TAG_STATUS to DeviceSettingItemUiState(
            position = 90,
            tag = TAG_STATUS,
            icon = R.drawable.ic_24_status,
            title = DeviceR.string.device_selrivel_device_settings_status_title,
            description = DeviceR.string.device_selrivel_device_settings_status_description,
            info = DeviceR.string.device_selrivel_device_settings_status_info,
            destination = DeviceR.id.action_deviceSettingsFragment_to_settingsStatusFragment,
            subDestination = DeviceR.id.subSettingsStatusFragment
        ),
        TAG_DEVICE_TYPE to DeviceSettingItemUiState(
            position = 91,
            tag = TAG_DEVICE_TYPE,
            icon = R.drawable.ic_24_rule_settings,
            title = DeviceR.string.device_selrivel_device_settings_type_title,
            description = DeviceR.string.device_selrivel_device_settings_type_description,
            info = DeviceR.string.device_selrivel_device_settings_type_info,
            destination = DeviceR.id.action_deviceSettingsFragment_to_settingsDeviceTypeFragment,
            subDestination = DeviceR.id.subSettingsDeviceTypeFragment
        ),
        TAG_CALIBRATION to DeviceSettingItemUiState(
            position = 95,
            tag = TAG_CALIBRATION,
            icon = R.drawable.ic_24_calibration,
            title = DeviceR.string.device_selrivel_device_settings_calibration_title,
            description = DeviceR.string.device_selrivel_device_settings_calibration_description,
            info = DeviceR.string.device_selrivel_device_settings_calibration_info,
            destination = DeviceR.id.action_deviceSettingsFragment_to_settingsCalibrationFragment,
            subDestination = DeviceR.id.subSettingsCalibrationFragment
        ),
        TAG_RAW_JSON to DeviceSettingItemUiState(
            position = 98,
            tag = TAG_RAW_JSON,
            icon = R.drawable.ic_24_data_object,
            title = DeviceR.string.device_selrivel_device_settings_json_title,
            description = DeviceR.string.device_selrivel_device_settings_json_description,
            info = DeviceR.string.device_selrivel_device_settings_json_info,
            destination = DeviceR.id.action_deviceSettingsFragment_to_settingsRawJsonFragment,
            subDestination = DeviceR.id.subSettingsRawJsonFragment
        ),
        TAG_CONSOLE to DeviceSettingItemUiState(
            position = 99,
            tag = TAG_CONSOLE,
            icon = R.drawable.ic_24_monitor,
            title = DeviceR.string.device_selrivel_device_settings_console_title,
            description = DeviceR.string.device_selrivel_device_settings_console_description,
            info = DeviceR.string.device_selrivel_device_settings_console_info,
            destination = DeviceR.id.action_deviceSettingsFragment_to_consoleFragment,
            subDestination = DeviceR.id.subConsoleFragment
        ),
        TAG_UPDATE to DeviceSettingItemUiState(
            position = 100,
            tag = TAG_UPDATE,
            icon = R.drawable.ic_24_system_update_alt,
            title = DeviceR.string.device_selrivel_device_settings_update_title,
            description = DeviceR.string.device_selrivel_device_settings_update_description,
            info = DeviceR.string.device_selrivel_device_settings_update_info,
            destination = DeviceR.id.action_deviceSettingsFragment_to_settingsUpdateFragment,
            subDestination = DeviceR.id.subSettingsUpdateFragment
        )
    )

    /**
     * Builds a new map on every call by picking entries out of settingsMenus by tag. Callers can
     * add or remove keys without touching the catalogue or maps returned by earlier calls, but the
     * values are the same item objects the catalogue holds. mutableMapOf keeps insertion order, so
     * iteration follows the order written in each branch, not the position field.
     */
    fun getMenus(deviceType: DeviceType): MutableMap<String, DeviceSettingItemUiState> {
        // The when is used as an expression with no else branch. Every DeviceType value therefore
        // needs a branch here, and adding a new value stops compilation until a matching list is
        // written.
        return when (deviceType) {
            // The base list has six entries. Correction source (position 50) is inserted before
            // reference position (position 40), so showing the map in iteration order gives a
            // different sequence than sorting these items by position. Each !! throws
            // NullPointerException if its tag is absent from settingsMenus; every tag used in
            // these branches has an entry there.
            DeviceType.BASE -> mutableMapOf(
                TAG_LOCATION to settingsMenus[TAG_LOCATION]!!,
                TAG_WIFI to settingsMenus[TAG_WIFI]!!,
                TAG_NTRIP to settingsMenus[TAG_NTRIP]!!,
                TAG_RTCM_SOURCE to settingsMenus[TAG_RTCM_SOURCE]!!,
                TAG_REFERENCE_POSITION to settingsMenus[TAG_REFERENCE_POSITION]!!,
                TAG_UPDATE to settingsMenus[TAG_UPDATE]!!
            )

            // The rover list has seven entries: location, wifi, ntrip, correction source, pair
            // base, RS-232 and update. Their positions are 0, 10, 20, 50, 60, 80 and 100, inserted
            // in ascending order, so iteration order and position order agree for this type.
            DeviceType.ROVER -> mutableMapOf(
                TAG_LOCATION to settingsMenus[TAG_LOCATION]!!,
                TAG_WIFI to settingsMenus[TAG_WIFI]!!,
                TAG_NTRIP to settingsMenus[TAG_NTRIP]!!,
                TAG_RTCM_SOURCE to settingsMenus[TAG_RTCM_SOURCE]!!,
                TAG_PAIR_BASE to settingsMenus[TAG_PAIR_BASE]!!,
                TAG_RS232 to settingsMenus[TAG_RS232]!!,
                TAG_UPDATE to settingsMenus[TAG_UPDATE]!!
            )

            // Device type (position 91) is inserted before pair base (position 60), so here too
            // insertion order and position order differ. This list swaps the correction-source
            // entry of the base and rover lists for device type.
            DeviceType.POWERSTEER -> mutableMapOf(
                TAG_LOCATION to settingsMenus[TAG_LOCATION]!!,
                TAG_WIFI to settingsMenus[TAG_WIFI]!!,
                TAG_NTRIP to settingsMenus[TAG_NTRIP]!!,
                TAG_DEVICE_TYPE to settingsMenus[TAG_DEVICE_TYPE]!!,
                TAG_PAIR_BASE to settingsMenus[TAG_PAIR_BASE]!!,
                TAG_UPDATE to settingsMenus[TAG_UPDATE]!!
            )

            // The moving-base list has five entries. It equals the rover list without correction
            // source and RS-232, and its positions 0, 10, 20, 60 and 100 are inserted in ascending
            // order.
            DeviceType.MOVING_BASE -> mutableMapOf(
                TAG_LOCATION to settingsMenus[TAG_LOCATION]!!,
                TAG_WIFI to settingsMenus[TAG_WIFI]!!,
                TAG_NTRIP to settingsMenus[TAG_NTRIP]!!,
                TAG_PAIR_BASE to settingsMenus[TAG_PAIR_BASE]!!,
                TAG_UPDATE to settingsMenus[TAG_UPDATE]!!
            )

            // This is the only branch without the ntrip entry and the only one with calibration.
            // Location, wifi and update are the three entries present in all five device-type
            // lists.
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
     * Looks the tag up in the full catalogue, not in a device-type subset. It can therefore return
     * an entry that getMenus omits for the current device. Matching is the map's exact string
     * equality; an unknown or misspelled tag gives null rather than an exception.
     */
    fun getMenuByTag(tag: String): DeviceSettingItemUiState? = settingsMenus[tag]
}
