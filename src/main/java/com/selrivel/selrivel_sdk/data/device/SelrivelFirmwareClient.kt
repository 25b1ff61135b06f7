/*
 * Builds Retrofit service proxies for a device at a host and port the caller gives, over plain
 * HTTP, with no path prefix in the base URL. The shared OkHttpClient allows two minutes for writes
 * and logs only headers, so multipart upload bodies are never written to the log. As in the other
 * client, log lines reach the platform log, and after setHttpFileLogger they also reach the
 * supplied Logger.
 */
package com.selrivel.selrivel_sdk.data.device

import com.selrivel.Logger
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.internal.platform.Platform
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

internal object SelrivelFirmwareClient {

    private const val IDLE_CONNECTIONS = 0
    private const val ALIVE_DURATION = 30L
    /**
     * Applied in minutes, so a single write may stall for up to two minutes before OkHttp times it
     * out.
     */
    private const val WRITE_TIMEOUT = 2L

    private val gson: Gson = GsonBuilder()
        .setLenient()
        .create()

    private val okHttpClient = OkHttpClient
        .Builder()
        .addInterceptor(createLoggingInterceptor())
        .connectionPool(ConnectionPool(IDLE_CONNECTIONS, ALIVE_DURATION, TimeUnit.SECONDS))
        .writeTimeout(WRITE_TIMEOUT, TimeUnit.MINUTES)
        .build()

    /**
     * Null until setHttpFileLogger is called, and read again for every log line.
     */
    private var httpFileLogger: Logger? = null

    /**
     * The caller supplies the port, and there is no api/version prefix as in SelrivelClient.
     */
    fun <T> buildService(
        ip: String,
        port: Int,
        service: Class<T>,
    ): T {
        val retrofit = createRetrofit(ip, port)
        return retrofit.create(service)
    }

    private fun createRetrofit(ip: String, port: Int): Retrofit {
        return Retrofit
            .Builder()
            .baseUrl("http://$ip:$port")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    private fun createLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor(createFileLogger()).setLevel(HttpLoggingInterceptor.Level.HEADERS)
    }

    private fun createFileLogger(): HttpLoggingInterceptor.Logger {
        return HttpLoggingInterceptor.Logger { message ->
            if (message.isNotBlank()) {
                httpFileLogger?.logEvent(message)
                Platform.get()
                    .log(message)
            }
        }
    }

    fun setHttpFileLogger(fileLogger: Logger) {
        httpFileLogger = fileLogger
    }
}
