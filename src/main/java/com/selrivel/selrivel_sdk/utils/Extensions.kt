/*
 * Network helpers: JSON request bodies, response text, NTRIP address resolution to IPv4, and
 * decimal rounding.
 */
package com.selrivel.selrivel_sdk.utils

import com.selrivel.model.AddressType
import com.selrivel.model.NtripAddress
import java.io.File
import java.net.Inet4Address
import java.net.InetAddress
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Tags the text as application/json; the content is not checked.
 */
fun String.toRequest(): RequestBody = toRequestBody("application/json".toMediaType())

/**
 * Uses the success body, else the error body, else an empty string; string() consumes the body, so
 * read it once.
 */
fun Response<ResponseBody>.toBody(): String {
    return when {
        body() != null -> body()!!.string()
        errorBody() != null -> errorBody()!!.string()
        else -> ""
    }
}

/**
 * IP returns ip as is; URL does a blocking DNS lookup on the IO dispatcher and throws if no IPv4
 * result comes back.
 */
suspend fun NtripAddress.getIpFromUrlIfNeeded() = when (type) {
    AddressType.IP -> ip
    AddressType.URL -> withContext(Dispatchers.IO) {
        InetAddress.getAllByName(url).filterIsInstance<Inet4Address>()
                .firstOrNull()?.hostAddress ?: throw IllegalStateException("Can not find IPv4 or hostAddress is null")
    }
}

/**
 * Rounds through an English-locale string so the dot parses back: 3.14159.format(2) gives 3.14.
 */
fun Double.format(digits: Int) = "%.${digits}f".format(Locale.ENGLISH,this).toDouble()

// The one file part of a firmware upload; the device reads the first part whatever its name.
fun File.asFirmwarePart(): MultipartBody.Part =
    MultipartBody.Part.createFormData("file", name, asRequestBody("application/octet-stream".toMediaType()))
