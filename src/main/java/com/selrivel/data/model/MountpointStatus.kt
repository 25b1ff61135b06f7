package com.selrivel.data.model

/**
 * Result of a correction-stream check: the caster connection state and whether stream bytes
 * arrived.
 */
data class MountpointStatus(
    val rtcmStreamAvailable: Boolean,
    val ntripConnectionStatus: NtripConnectionStatus
)
