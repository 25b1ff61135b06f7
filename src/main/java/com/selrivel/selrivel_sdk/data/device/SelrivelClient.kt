/*
 * Builds Retrofit service proxies for a device reached over plain HTTP on port 8888, under an
 * api/version path. Every proxy shares one lenient Gson instance and one OkHttpClient whose
 * interceptor logs full request and response bodies. Log lines go to the platform log. After
 * setHttpFileLogger has been called, they also go to that Logger; lines logged before then reach
 * only the platform log.
 */
package com.selrivel.selrivel_sdk.data.device

import com.selrivel.Logger
import com.selrivel.model.VersionRest
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.ConnectionPool
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.internal.platform.Platform
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

internal object SelrivelClient {

    /**
     * Zero allowed idle connections lets the pool close a connection as soon as it goes idle
     * instead of keeping it for reuse.
     */
    private const val IDLE_CONNECTIONS = 0
    private const val ALIVE_DURATION = 30L

    private val gson: Gson = GsonBuilder()
        .setLenient()
        .create()

    private val okHttpClient = OkHttpClient
        .Builder()
        .connectionPool(ConnectionPool(IDLE_CONNECTIONS, ALIVE_DURATION, TimeUnit.SECONDS))
        .addInterceptor(createLoggingInterceptor())
        .build()

    /**
     * Null until setHttpFileLogger is called. The logging lambda reads it on each line, so setting
     * it later also affects proxies already built.
     */
    private var httpFileLogger: Logger? = null

    /**
     * A new Retrofit instance is built on each call. Only the base URL varies between calls; the
     * HTTP client and Gson are shared. versionRest defaults to V1_0.
     */
    fun <T> buildService(
        ip: String,
        service: Class<T>,
        versionRest: VersionRest = VersionRest.V1_0
    ): T {
        val retrofit = createRetrofit(ip, versionRest)
        return retrofit.create(service)
    }

    private fun createRetrofit(ip: String, versionRest: VersionRest): Retrofit {
        return Retrofit
            .Builder()
            .baseUrl(getBaseUrl(ip, versionRest))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    private fun getBaseUrl(ip: String, versionRest: VersionRest): HttpUrl {
        return HttpUrl.Builder()
            .scheme("http")
            .host(ip)
            .port(8888)
            .addPathSegments("api/${versionRest.versionPath}/")
            .build()
    }

    private fun createLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor(createFileLogger()).setLevel(HttpLoggingInterceptor.Level.BODY)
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
