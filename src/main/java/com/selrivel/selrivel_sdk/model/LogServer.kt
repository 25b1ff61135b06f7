package com.selrivel.selrivel_sdk.model

/**
 * Represents a log server configuration for the device.
 *
 * Used to configure where diagnostic or operational logs are sent.
 *
 * @property ip The IP address of the log server.
 * @property port The port number used to connect to the log server.
 */
data class LogServer(
    val ip: String,
    val port: Int,
)
