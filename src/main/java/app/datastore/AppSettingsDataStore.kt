/*
 * Reads app-wide settings from the app_settings preferences store and exposes them as read-only
 * flows: the active environment, resolved against the default passed in at construction, and an
 * optional night-theme flag. Both flows emit once for every preferences snapshot the store
 * publishes.
 */
package app.datastore

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.config.EnvName
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class AppSettingsDataStore(
    context: Context,
    val defaultEnvironment: EnvName,
) {
    /**
     * Comes from the top-level Context delegate, so every instance reads the same app_settings
     * store.
     */
    val dataStore = context.appSettingsDataStore

    val environmentFlow: Flow<EnvName> =
        object : Flow<EnvName> {
            // Each collector starts its own collection of the store data, and the environment is
            // resolved again for every snapshot.
            override suspend fun collect(collector: FlowCollector<EnvName>) {
                dataStore.data.collect { preferences ->
                    val env =
                        if (defaultEnvironment == EnvName.Production) {
                            // Production always uses the default environment
                            defaultEnvironment
                        } else {
                            // A stored environment name overrides the default;
                            // a missing or unknown name falls back to the default.
                            preferences[environmentNameKey]?.let { envName ->
                                EnvName.values().find { it.name == envName } ?: defaultEnvironment
                            } ?: defaultEnvironment
                        }

                    // Emits even when the resolved value equals the previous one, for example
                    // after only night_theme changes.
                    collector.emit(env)
                }
            }
        }

    companion object {
        /**
         * Internal rather than private, so code in the same module can use this key; this class
         * only reads it.
         */
        internal val environmentNameKey = stringPreferencesKey("env_name")
        private val nightThemeKey = booleanPreferencesKey("night_theme")
    }

    /**
     * Emits null while no night_theme value is stored, leaving the fallback to the collector.
     */
    val nightThemeFlow: Flow<Boolean?> =
        dataStore.data.map { preferences ->
            preferences[nightThemeKey]
        }
}
