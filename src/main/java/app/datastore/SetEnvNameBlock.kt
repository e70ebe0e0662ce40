/*
 * Edit block that stores the enum constant's name, not its ordinal, under AppSettingsDataStore's
 * environment key, so reading it back means matching by name.
 */
package app.datastore

import androidx.datastore.preferences.core.MutablePreferences
import app.config.EnvName

internal class SetEnvNameBlock(private val  envType: EnvName) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(editorState: MutablePreferences) {
        editorState[AppSettingsDataStore.environmentNameKey] = envType.name
    }
}
