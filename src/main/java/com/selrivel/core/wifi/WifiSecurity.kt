/*
 * Lists the Wi-Fi security types a network can carry: WPA, WEP or open.
 */
package com.selrivel.core.wifi

enum class WifiSecurity {
    WPA,
    WEP,
    OPEN,
}
