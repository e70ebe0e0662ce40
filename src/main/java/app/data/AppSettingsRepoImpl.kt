/*
 * Connects AppSettingsDataStore to the repository: settings mirrors the store's environment flow,
 * and setEnvName writes through SetEnvNameBlock.
 */
package app.data

import app.config.EnvName
import app.datastore.AppSettingsDataStore
import app.datastore.SetEnvNameBlock
import androidx.datastore.preferences.core.edit

class AppSettingsRepoImpl(
    private val appSettingsDataStore: AppSettingsDataStore
) : AppSettingsRepo {
    // Whether the environment may be changed
    private val canChangeEnv: Boolean = false

    override val isEnabled: Boolean = false

    /**
     * Exposes the store's environment flow as the settings flow.
     */
    override val settings = appSettingsDataStore.environmentFlow

    /**
     * The result reports only canChangeEnv; the write also requires the store's default
     * environment not to be Production.
     */
    override suspend fun setEnvName(env: EnvName): Boolean {
        if (canChangeEnv) {
            if (appSettingsDataStore.defaultEnvironment != EnvName.Production) {
                appSettingsDataStore.dataStore.edit(
                    SetEnvNameBlock(env)
                )
            }
        }
        return canChangeEnv
    }
}
