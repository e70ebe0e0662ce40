/*
 * Removes the access token, refresh token and timestamp entries from a preferences editor, leaving
 * every other key untouched.
 */
package auth.tokens

import androidx.datastore.preferences.core.MutablePreferences

internal class ClearTokensSuspend : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(editor: MutablePreferences) {
        editor.remove(TokenDataStore.ACCESS_TOKEN_KEY)
        editor.remove(TokenDataStore.REFRESH_TOKEN_KEY)
        editor.remove(TokenDataStore.TIMESTAMP_KEY)
    }
}
