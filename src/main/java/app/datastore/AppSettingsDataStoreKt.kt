/*
 * Gives every Context one lazily created preferences store named app_settings.
 */
package app.datastore

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.appSettingsDataStore by preferencesDataStore(name = "app_settings")
