package com.selrivel.selrivel_sdk.status_bit

/**
 * The device's status_flags value: an unsigned bit field, "0x"-prefixed hex or decimal text.
 * Bit 0 of an L2 receiver says it has a battery; bit 0 of an ASB controller that it has a radio
 * module. Text that is no number reads as no flag set.
 */
class StatusFlags(val flags: String) {

    private val bits: Long = flags.trim().let {
        if (it.startsWith("0x", true)) it.substring(2).toLongOrNull(16) else it.toLongOrNull()
    } ?: 0L

    private fun isSet(bit: Int) = bits and (1L shl bit) != 0L

    inner class L2 {
        val isBatterySupport: Boolean = isSet(L2_BATTERY_BIT)

        // Display name to state, in display order.
        val flagDescriptions: Map<String, Boolean> = linkedMapOf("Battery" to isBatterySupport)
    }

    inner class Asb {
        fun hasRadioModule(): Boolean = isSet(ASB_RADIO_MODULE_BIT)

        val flagDescriptions: Map<String, Boolean> = linkedMapOf("Radio module" to hasRadioModule())
    }

    companion object {
        const val L2_BATTERY_BIT = 0
        const val ASB_RADIO_MODULE_BIT = 0
    }
}
