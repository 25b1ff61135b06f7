/*
 * Carries one-off toasts or navigation requests inside the UI state, each with a random id used to
 * acknowledge it.
 */
package com.selrivel.device.selrivel.ui.search_device

import com.selrivel.core.utils.Text
import com.selrivel.model.SelrivelDevice

import java.util.UUID

sealed class SearchDeviceEvent {
    val uniqueId: Long = UUID.randomUUID().mostSignificantBits

    data class Message(val message: Text) : SearchDeviceEvent()

    data class RedirectToSettings(val device: SelrivelDevice) : SearchDeviceEvent()

}
