/*
 * Acts as a suspend function object that returns the environment name: it waits for
 * environmentFlow's first emission and ignores the scope argument.
 */
package app.coredata.di

import app.config.EnvName
import app.datastore.AppSettingsDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ProvideEnvConfigCoroutine(private val dataStore: AppSettingsDataStore) : suspend (CoroutineScope) -> EnvName {
    override suspend operator fun invoke(scope: CoroutineScope): EnvName = dataStore.environmentFlow.first()
}
