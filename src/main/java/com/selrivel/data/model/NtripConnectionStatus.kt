package com.selrivel.data.model

/**
 * State of an NTRIP client connection to a caster mountpoint.
 */
enum class NtripConnectionStatus {
    IDLE,
    CONNECTING,
    CONNECTED,
    DISCONNECTED
}
