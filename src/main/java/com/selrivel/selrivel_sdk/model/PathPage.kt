/*
 * Maps page names to path strings; SDU uses "kySDU", not its name.
 */
package com.selrivel.selrivel_sdk.model

enum class PathPage(val path: String) {
    ECU("ECU"),
    SDU("kySDU"),
    HDU("HDU"),
    WAS("WAS"),
    SIM("SIM"),
}
