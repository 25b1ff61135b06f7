/*
 * Severity levels from StatusIndicatorConverter, turned into icon tints by DashboardItemUiState.
 */
package com.selrivel.device.selrivel.ui.dashboard

enum class IndicatorTypes {
    ERROR,
    NORMAL,
    OK,
    UNKNOWN,
    HIGH
}
