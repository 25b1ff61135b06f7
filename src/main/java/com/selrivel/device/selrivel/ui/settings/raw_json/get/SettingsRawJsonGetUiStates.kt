/*
 * Holds the screen state for sending a raw request to a device page and showing its reply or
 * error.
 */
package com.selrivel.device.selrivel.ui.settings.raw_json.get

import com.selrivel.selrivel_sdk.model.PathPage

data class SettingsRawJsonGetUiStates(
    val isLoading: Boolean = false,
    val isPageVisible: Boolean = false,

    val page: PathPage = PathPage.ECU,
    val requestText: String = "",

    val responseText: String = "",
    val responseError: String = "",
)
