/*
 * Reads the serial baud rate from the rs232_a_baud JSON key as an Int.
 */
package com.selrivel.selrivel_sdk.data.device.dto.l2

import com.google.gson.annotations.SerializedName

class L2Rs232Dto(
    @SerializedName("rs232_a_baud")
    val baudRate: Int
)
