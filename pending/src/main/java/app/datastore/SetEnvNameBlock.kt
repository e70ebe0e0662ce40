package app.datastore

import androidx.datastore.preferences.core.MutablePreferences
import app.config.EnvName

/**
 * Stores the enum name, so renaming an EnvName constant orphans values already saved.
 */
internal class SetEnvNameBlock(private val  envType: EnvName) {
    operator fun invoke(editorState: MutablePreferences) {
        editorState[RegContextEvent.envNameKey] = envType.name
    }
}
