/*
 * Address kinds with integer codes; unknown codes resolve to IP.
 */
package com.selrivel.model

enum class AddressType(val value: Int) {
    IP(0), URL(1);

    companion object {
        fun valueOf(value: Int): AddressType = entries.firstOrNull { it.value == value } ?: IP
    }
}
