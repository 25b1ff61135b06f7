/*
 * Immutable row model for the settings list, matched by position and tag in the adapter.
 */
package com.selrivel.device.selrivel.ui.device_settings.adapter

data class DeviceSettingItemUiState(
    val position: Int,
    val tag: String,
    val icon: Int,
    val title: Int,
    val description: Int,
    val info: Int,
    val destination: Int,
    val subDestination: Int,
)
