/*
 * Holds one mountpoint entry with its name, data format, identifier and position.
 */
package com.selrivel.data.model

data class Sourcetable(
    val mountpoint: String,
    val format: String,
    val identifier: String,
    val position: NtripPosition
)
