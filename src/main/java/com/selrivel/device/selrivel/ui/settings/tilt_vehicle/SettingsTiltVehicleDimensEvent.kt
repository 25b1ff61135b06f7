/*
 * One-shot UI events sent from the view model to the dialog, each tagged with a random id.
 */
package com.selrivel.device.selrivel.ui.settings.tilt_vehicle

import com.selrivel.core.utils.Text
import java.util.UUID

sealed class SettingsTiltVehicleDimensEvent {
    /**
     * Set once per instance. DismissDialog is a single object, so it always carries the same id.
     */
    val uniqueId: Long = UUID.randomUUID().mostSignificantBits

    data class Message(val message: Text) : SettingsTiltVehicleDimensEvent()
    object DismissDialog : SettingsTiltVehicleDimensEvent()
}
