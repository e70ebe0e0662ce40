/*
 * Writes the access token and the current wall-clock time in milliseconds into a preferences
 * editor, in the shape of a suspend DataStore edit block.
 */
package auth.tokens

import androidx.datastore.preferences.core.MutablePreferences

internal class SetTokensSuspend(
    private val accessToken: String,
    private val refreshToken: String?,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(editor: MutablePreferences) {
        editor[TokenDataStore.ACCESS_TOKEN_KEY] = accessToken
        // A null refresh token removes the key, so an older one can't survive.
        refreshToken?.let { editor[TokenDataStore.REFRESH_TOKEN_KEY] = it } ?: editor.remove(TokenDataStore.REFRESH_TOKEN_KEY)
        editor[TokenDataStore.TIMESTAMP_KEY] = System.currentTimeMillis()
    }
}
