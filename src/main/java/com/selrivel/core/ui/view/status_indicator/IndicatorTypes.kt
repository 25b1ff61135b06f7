/*
 * Status levels that DeviceStatusIndicator maps to icon tint colours.
 */
package com.selrivel.core.ui.view.status_indicator

enum class IndicatorTypes {
    ERROR, NORMAL, OK, UNKNOWN, HIGH
}
