/*
 * Immutable state for a connection-status screen, starting as a loading state: ellipsis
 * placeholders for device details, a yellow icon tint, a disconnected status, a hidden button and
 * a visible progress indicator; the caller must supply the icon.
 */
package com.selrivel.device.selrivel.ui.connection_status

import android.view.View
import com.selrivel.core.resources.R
import com.selrivel.core.utils.Text

/**
 * Visibility fields take View constants such as GONE or VISIBLE, and data-class equality compares
 * btnConnectionAction by lambda reference.
 */
data class ConnectionStatusUiState(
    val deviceId: Text = Text.ResText(R.string.ellipsis),
    val deviceIp: Text = Text.ResText(R.string.ellipsis),
    val deviceType: Text = Text.ResText(R.string.empty_string),

    val icon: Int,
    val iconColor: Int = com.selrivel.core.ui.R.color.yellow,
    val status: Int = com.selrivel.device.selrivel.R.string.device_selrivel_connection_status_disconnected,

    val btnConnectionText: Int = R.string.empty_string,
    val btnConnectionAction: () -> Unit = {},
    val exception: String = "",

    val buttonVisibility: Int = View.GONE,
    val progressVisibility: Int = View.VISIBLE,

    val events: List<ConnectionStatusEvent> = emptyList()

)
