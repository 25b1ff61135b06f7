/*
 * Lists the lifecycle states that NmeaReceiver reports through its connection callback.
 */
package com.selrivel.selrivel_sdk.engine

enum class ConnectionState {
    IDLE,
    DISCONNECTING,
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    RECONNECTING
}
