/*
 * Persists the PIN and the pin-enabled flag in a preferences DataStore and exposes both as flows.
 * A volatile in-process flag records whether the PIN has been checked. Writes are suspend
 * functions; the checked flag is set and read synchronously.
 */
package datastore

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * One delegate per file name; a second delegate for "pin_ds" in the same process would make
 * DataStore fail.
 */
private val Context.pinDataStore by preferencesDataStore(name = "pin_ds")

/**
 * The PIN and the pin-enabled flag, persisted in DataStore. Whether the PIN was checked is kept
 * only in memory, so every new process asks for the PIN again.
 */
class PinDataStore(context: Context) {
    private val dataStore = context.pinDataStore

    // Volatile, so a value set on one thread is seen by readers on others.
    @Volatile
    private var pinChecked = false

    // Emits null while no PIN is stored. It emits again after every edit of the store, even an
    // edit to the other key.
    val pinFlow: Flow<String?> = dataStore.data.map { it[PIN_KEY] }

    // A missing key reads as false, so PIN entry stays off until setFlag(true) is saved.
    val pinEnabledFlow: Flow<Boolean> = dataStore.data.map { it[PIN_ENABLED_KEY] ?: false }

    suspend fun savePin(pin: String) {
        dataStore.edit { it[PIN_KEY] = pin }
    }

    /**
     * Removes the PIN and the flag, and forgets that the PIN was checked.
     */
    suspend fun clearPin() {
        // Both removals happen in one edit, so observers never see the PIN without the flag or the
        // flag without the PIN.
        dataStore.edit {
            it.remove(PIN_KEY)
            it.remove(PIN_ENABLED_KEY)
        }
        // Reset only after the edit has finished. If the edit throws, the checked flag keeps its
        // old value.
        pinChecked = false
    }

    suspend fun setFlag(value: Boolean) {
        dataStore.edit { it[PIN_ENABLED_KEY] = value }
    }

    fun setPinChecked() {
        pinChecked = true
    }

    fun getPinChecked(): Boolean = pinChecked

    companion object {
        /**
         * Values already saved are read by these key names; renaming a key leaves its old value
         * unread.
         */
        private val PIN_KEY = stringPreferencesKey("pin")
        private val PIN_ENABLED_KEY = booleanPreferencesKey("pin_enabled")
    }
}
