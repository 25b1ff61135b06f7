/*
 * Simulation UI events; each instance gets a random Long id, used to acknowledge it once handled.
 */
package com.selrivel.device.selrivel.ui.simulation

import com.selrivel.core.utils.Text
import java.util.UUID

sealed class SimulationEvent {
    val uniqueId: Long = UUID.randomUUID().mostSignificantBits

    object DeviceNotResponse : SimulationEvent()

    data class Message(val message: Text) : SimulationEvent()
}
