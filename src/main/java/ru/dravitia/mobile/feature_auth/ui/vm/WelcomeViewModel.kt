/*
 * Exposes the onboarding flag, which is read once at construction, and exposes the chosen
 * environment as a StateFlow. A new environment is saved through a job launched in viewModelScope.
 */
package ru.dravitia.mobile.feature_auth.ui.vm

import app.auth.flow.SetEnvNameJob
import app.config.EnvName
import app.data.AppSettingsRepo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class WelcomeViewModel(
    val appSettingsRepo: AppSettingsRepo,
) : ViewModel() {

    val events: Channel<Any> = Channel()
    val eventFlow: Flow<Any> = events.receiveAsFlow()

    val onboardingDone: Boolean = appSettingsRepo.isEnabled
    /**
     * Holds Production until the repository emits. Upstream collection stops as soon as the last
     * subscriber leaves, but the last value is kept because the replay expiry is Long.MAX_VALUE.
     */
    val settings: StateFlow<EnvName> = appSettingsRepo.settings
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(0L, Long.MAX_VALUE), EnvName.Production)

    /** Saves the picked environment; the result comes back as an EnvEditResult event. */
    fun setEnvName(envName: EnvName) {
        viewModelScope.launch { SetEnvNameJob(this@WelcomeViewModel, envName).run() }
    }
}
