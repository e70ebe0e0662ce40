package ru.dravitia.mobile.core_ui.viewmodel

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import app.config.QugoEnvironmentConfig
import app.data.LaunchOptionsRepository
import app.data.RemoteDataSource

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
    @OptIn(SavedStateHandleSaveableApi::class)
    val deeplink = state.saveable("deeplink") {
        mutableStateOf<Uri?>(null)
    }

    /** The navigation has taken the deep link: it is not handled again. */
    fun onUiDeeplinkHandled() {
        deeplink.value = null
    }
}
