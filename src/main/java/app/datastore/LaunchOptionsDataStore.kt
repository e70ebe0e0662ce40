/*
 * Keeps launch-time state in its own preferences store: whether the referrer has been handled and
 * an optional invite key. Reads are flows that emit on each store update, and writes are suspend
 * edits that DataStore applies atomically.
 */
package app.datastore

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LaunchOptionsDataStore(
    context: Context,
) {
    private val dataStore = context.launchOptionsDataStore

    /**
     * Reads false until setReferrerHandled has run; nothing in this class sets the flag back.
     */
    val referrerHandledFlow: Flow<Boolean> = dataStore.data.map { preferences ->
        preferences[referrerHandledKey] ?: false
    }

    val inviteKeyFlow: Flow<String?> = dataStore.data.map { preferences ->
        preferences[inviteKeyKey]
    }

    /**
     * Passing null removes the stored key, so inviteKeyFlow then emits null.
     */
    suspend fun setInviteKey(inviteKey: String?) {
        dataStore.edit { preferences ->
            if (inviteKey != null) {
                preferences[inviteKeyKey] = inviteKey
            } else {
                preferences.remove(inviteKeyKey)
            }
        }
    }

    /**
     * One-way flag: it is always written as true.
     */
    suspend fun setReferrerHandled() {
        dataStore.edit { preferences ->
            preferences[referrerHandledKey] = true
        }
    }

    companion object {
        private val referrerHandledKey = booleanPreferencesKey("app_referrer_handled")
        private val inviteKeyKey = stringPreferencesKey("invite_key")
    }
}
