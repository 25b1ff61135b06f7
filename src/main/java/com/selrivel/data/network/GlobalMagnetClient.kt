/*
 * Builds Retrofit services for AmentumApi and picks the host from the requested service type.
 * Every service shares one lenient Gson and one OkHttpClient that logs full request and response
 * bodies. Each buildService call builds a fresh Retrofit instance and does not cache it.
 */
package com.selrivel.data.network

import com.selrivel.data.network.api.AmentumApi
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.create

object GlobalMagnetClient {

    private const val BASE_GEOMAG_URL = "https://geomag.amentum.io/"
    private const val BASE_GRAVITY_URL = "https://gravity.amentum.io/"

    /**
     * In lenient mode Gson accepts slightly malformed JSON instead of throwing.
     */
    private val gson = GsonBuilder()
        .setLenient()
        .create()

    /**
     * Created once when the object is first used, then reused by every Retrofit built here.
     */
    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(createLoggingInterceptor())
        .build()

    enum class AmentumType { GEOMAG, GRAVITY }

    fun buildService(type: AmentumType): AmentumApi {
        return createRetrofit(type).create<AmentumApi>()
    }

    /**
     * The when covers every AmentumType, so adding a type means adding its base URL too.
     */
    private fun createRetrofit(type: AmentumType): Retrofit {
        return Retrofit.Builder()
            .baseUrl(
                when (type) {
                    AmentumType.GEOMAG -> BASE_GEOMAG_URL
                    AmentumType.GRAVITY -> BASE_GRAVITY_URL
                }
            )
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    private fun createLoggingInterceptor(): HttpLoggingInterceptor {
        val logger = HttpLoggingInterceptor()
        // BODY level logs headers and full bodies of both requests and responses.
        logger.level = HttpLoggingInterceptor.Level.BODY
        return logger
    }
}
