package com.selrivel

/**
 * Patterns for the values the user types: a whole input must match (`Regex.matches`).
 */
object SelrivelRegEx {

    // Dotted IPv4 address, each part 0-255.
    val IP_PATTERN = Regex("""((25[0-5]|2[0-4]\d|1\d\d|[1-9]?\d)\.){3}(25[0-5]|2[0-4]\d|1\d\d|[1-9]?\d)""")

    // Device serial number: 8 hex digits, e.g. 42C20000.
    val DEVICE_ID_PATTERN = Regex("""[0-9A-Fa-f]{8}""")

    // Signed decimal degrees with a dot, -90..90 and -180..180, as the text is then read with toDouble().
    val LATITUDE_PATTERN = Regex("""[-+]?(90(\.0+)?|[1-8]?\d(\.\d+)?)""")

    val LONGITUDE_PATTERN = Regex("""[-+]?(180(\.0+)?|(1[0-7]\d|[1-9]?\d)(\.\d+)?)""")
}
