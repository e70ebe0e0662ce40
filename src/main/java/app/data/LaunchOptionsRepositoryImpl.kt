/*
 * Stores the launch option in LaunchOptionsDataStore as its invite key: saves call setInviteKey,
 * and reads take only the first value inviteKeyFlow emits, suspending until it does.
 */
package app.data

import app.datastore.LaunchOptionsDataStore
import kotlinx.coroutines.flow.first

class LaunchOptionsRepositoryImpl(val launchOptionsDataStore: LaunchOptionsDataStore) : LaunchOptionsRepository {

    override suspend fun saveLaunchOption(option: String?) {
        // Each save overwrites the stored invite key.
        launchOptionsDataStore.setInviteKey(option)
    }

    override suspend fun getLaunchOption(): String? {
        return launchOptionsDataStore.inviteKeyFlow.first()
    }
}
