/*
 * Builds Retrofit ScanDeviceApi services for a device IP on port 8888. Every service shares one
 * OkHttp client and one lenient Gson instance.
 */
package com.selrivel.selrivel_sdk.data.scanner.http

import com.selrivel.selrivel_sdk.data.scanner.http.api.ScanDeviceApi
import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object SelrivelScannerClient {

    /**
     * Each connection attempt gives up after 2 seconds.
     */
    private const val CONNECTION_TIMEOUT = 2L
    /**
     * The pool keeps at most 5 idle connections, each closed after 3 idle seconds.
     */
    private const val IDLE_CONNECTIONS = 5
    private const val ALIVE_DURATION = 3L

    private val gson = GsonBuilder()
        .setLenient()
        .create()

    /**
     * Failed connections are not retried automatically.
     */
    private val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
        .connectionPool(ConnectionPool(IDLE_CONNECTIONS, ALIVE_DURATION, TimeUnit.SECONDS))
        .retryOnConnectionFailure(false)
        .build()

    fun buildService(ip: String): ScanDeviceApi {
        return createRetrofit(ip).create(ScanDeviceApi::class.java)
    }

    private fun createRetrofit(ip: String): Retrofit {
        return Retrofit.Builder()
            .baseUrl("http://${ip}:8888")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }
}
