/*
 * Holds an immutable snapshot rendered by the fragment: loading flag, chosen source and its info
 * text resource, mixed-option visibility, and events still awaiting handling.
 */
package com.selrivel.device.selrivel.ui.settings.correction

import com.selrivel.core.resources.R
import com.selrivel.selrivel_sdk.model.RtcmSource

data class SettingsCorrectionUiStates(
    val isLoading: Boolean = false,
    val correctionSource: RtcmSource = RtcmSource.NTRIP,
    val correctionSourceInfo: Int = R.string.empty_string,
    val isShowMixedSource: Boolean = false,
    val events: List<SettingsCorrectionEvent> = emptyList()
)
