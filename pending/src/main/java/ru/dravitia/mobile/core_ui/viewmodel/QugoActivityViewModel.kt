package ru.dravitia.mobile.core_ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.config.QugoEnvironmentConfig
import app.data.LaunchOptionsRepository
import app.data.RemoteDataSource
import runtime.createMutableState
import savedstate.restore
import snapshot.SnapshotPolicies

class QugoActivityViewModel(
    state: SavedStateHandle,
    commonRepo: RemoteDataSource,
    val launchOptionsRepo: LaunchOptionsRepository,
    val qugoEnvironmentConfig: QugoEnvironmentConfig,
) : ViewModel() {

    /**
     * Exposes the repository's user source directly, without copying it.
     */
    val currentUser = commonRepo.getDataSource()

    // Survives process death through the saved state under the "deeplink" key
    val deeplink = state.restore("deeplink") {
        createMutableState(null, SnapshotPolicies)
    }
}
