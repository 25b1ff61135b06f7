/*
 * Defines the events of the connection status screen, each carrying a random numeric id.
 */
package com.selrivel.device.selrivel.ui.connection_status

import java.util.UUID

sealed class ConnectionStatusEvent {
    /**
     * Taken once per instance, so the PermissionRequest object keeps one id.
     */
    val uniqueId = UUID.randomUUID().mostSignificantBits

    object PermissionRequest : ConnectionStatusEvent()
}
