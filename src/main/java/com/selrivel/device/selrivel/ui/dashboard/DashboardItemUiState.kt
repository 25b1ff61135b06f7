/*
 * Holds what one dashboard card shows; the defaults describe a card that is still loading, with
 * the loading text and a gray icon.
 */
package com.selrivel.device.selrivel.ui.dashboard

import com.selrivel.core.ui.R
import com.selrivel.core.utils.Text

data class DashboardItemUiState(
    val position: Int,
    val title: Int,
    val icon: Int,
    val isLoading: Boolean = true,
    val statusValue: Text = Text.ResText(com.selrivel.core.resources.R.string.loading_ellipsis),
    private val statusLevel: IndicatorTypes = IndicatorTypes.UNKNOWN,
    val isDescriptionAvailable: Boolean = false,
    val description: Text = Text.PlainText("")
) {

    /**
     * Derived once at construction from statusLevel; as a body property it is left out of equals,
     * hashCode and copy arguments.
     */
    val iconTint: Int = when(statusLevel) {
        IndicatorTypes.ERROR -> R.color.red
        IndicatorTypes.NORMAL -> R.color.yellow
        IndicatorTypes.OK -> R.color.green
        IndicatorTypes.HIGH -> R.color.blue
        IndicatorTypes.UNKNOWN -> R.color.gray_700
    }
}
