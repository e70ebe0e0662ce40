/*
 * Gives every Context one lazily created preferences store named launch_options_store, separate
 * from app_settings.
 */
package app.datastore

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.launchOptionsDataStore by preferencesDataStore(name = "launch_options_store")
