package app.coredata.di

import app.datastore.AppSettingsDataStore
import kotlinx.coroutines.flow.first

class ProvideEnvConfigCoroutine(private val dataStore: AppSettingsDataStore) {
    /**
     * Suspends until the environment flow emits once, then returns that first value and stops
     * collecting.
     */
    suspend operator fun invoke() = dataStore.environmentFlow.first()
}
