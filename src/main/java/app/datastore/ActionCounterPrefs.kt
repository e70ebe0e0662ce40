/*
 * Binds a single preferences DataStore, stored under the name action_counter_prefs, to Context
 * through a delegate that every ActionCounterDataStore uses.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

internal object ActionCounterPrefs {
    internal val Context.actionCounterDataStore: DataStore<Preferences>
            by preferencesDataStore(name = "action_counter_prefs")
}
