/*
 * Immutable snapshot of the screen; the defaults mean idle and empty fields.
 */
package com.selrivel.device.selrivel.ui.settings.raw_json.put

data class SettingsRawJsonPutUiStates(
    val isLoading: Boolean = false,

    val requestText: String = "",

    val responseText: String = "",
    val responseError: String = "",
)
