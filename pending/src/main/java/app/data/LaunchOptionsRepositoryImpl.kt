package app.data

import androidx.datastore.preferences.core.edit
import app.datastore.InviteKey
import app.datastore.LaunchOptionsDataStore
import kotlinx.coroutines.flow.first

class LaunchOptionsRepositoryImpl(val launchOptionsDataStore: LaunchOptionsDataStore) : LaunchOptionsRepository {

    override suspend fun saveLaunchOption(option: String) {
        launchOptionsDataStore.dataStore.edit {
            // Each save overwrites the value stored under InviteKey.
            it[InviteKey] = option
        }
    }

    override suspend fun getLaunchOption(): String {
        // Reads only the current value, then stops collecting the flow.
        return launchOptionsDataStore.inviteKeyFlow.first()
    }
}
