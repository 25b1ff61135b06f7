/*
 * Holds the immutable state drawn by the reference-position settings screen. The view model
 * replaces it through copy() on every change, and the three survey text fields show an ellipsis
 * until data arrives.
 */
package com.selrivel.device.selrivel.ui.settings.ref_position

import androidx.annotation.DrawableRes
import com.selrivel.core.resources.R
import com.selrivel.core.utils.Text
import com.selrivel.data.model.StaticPosition
import com.selrivel.nmea_parser.nmea.model.Position

/**
 * Before any device data is read, isFixedMode is true and statusIcon is the task icon.
 */
data class SettingsRefPositionUiStates(
        val isLoading: Boolean = false,
        val events: List<SettingsRefPositionEvent> = emptyList(),
        val referencePosition: Position? = null,
        val isFixedMode: Boolean = true,
        val staticPositionList: List<StaticPosition> = emptyList(),
        val isSearchProgressShow: Boolean = false,
        @DrawableRes val statusIcon: Int = R.drawable.ic_24_task_alt,
        val surveyStatus: Text = Text.ResText(R.string.ellipsis),
        val surveyTime: Text = Text.ResText(R.string.ellipsis),
        val surveyAccuracy: Text = Text.ResText(R.string.ellipsis),
)
