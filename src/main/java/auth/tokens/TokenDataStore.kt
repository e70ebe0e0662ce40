/*
 * Exposes the token preferences as three flows, each mapping every emission of the shared store to
 * one key. The access and refresh flows emit null when their key is absent.
 */
package auth.tokens

import android.content.Context
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

class TokenDataStore(context: Context) {
    init { Timber.d("Init TokenDS") }
    val dataStore = context.tokenDataStore

    val accessTokenFlow: Flow<String?> = dataStore.data.map { it[ACCESS_TOKEN_KEY] }
    val refreshTokenFlow: Flow<String?> = dataStore.data.map { it[REFRESH_TOKEN_KEY] }
    /**
     * A missing timestamp reads as 0L, so consumers get a number rather than null.
     */
    val timestampFlow: Flow<Long> = dataStore.data.map { it[TIMESTAMP_KEY] ?: 0L }

    companion object {
        val ACCESS_TOKEN_KEY = stringPreferencesKey("access")
        val REFRESH_TOKEN_KEY = stringPreferencesKey("refresh")
        val TIMESTAMP_KEY = longPreferencesKey("timestamp")
    }
}
