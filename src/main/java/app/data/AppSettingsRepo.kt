/*
 * Reads the selected environment as a flow and requests changes to it.
 */
package app.data

import app.config.EnvName
import kotlinx.coroutines.flow.Flow

interface AppSettingsRepo {

    suspend fun setEnvName(env: EnvName): Boolean

    val isEnabled: Boolean

    val settings: Flow<EnvName>
}
