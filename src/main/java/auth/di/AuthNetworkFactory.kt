/*
 * Creates the Retrofit implementation of AuthApi on the environment's openApi base URL, reading
 * and writing JSON with kotlinx serialization.
 */
package auth.di

import app.config.QugoEnvironmentConfig
import auth.api.AuthApi
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Builds the sign-in API on its own client, which carries no access token and no refresh
 * authenticator, so a token refresh made through it cannot loop back into itself.
 */
object AuthNetworkFactory {
    @JvmStatic
    fun create(envConfig: QugoEnvironmentConfig, okHttpClient: OkHttpClient, json: Json): AuthApi =
        Retrofit.Builder()
            .baseUrl(envConfig.openApi)
            .client(okHttpClient)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(AuthApi::class.java)
}
