package ru.dravitia.mobile.feature_auth.ui.vm

import E6.ChannelFactory
import E6.EventChannel
import E6.SharedFlowHolder
import E6.SubscriptionPolicy
import E6.TabStateKt
import app.data.AppSettingsRepo
import app.config.EnvName
import T0.asSharedFlow
import T0.stateIn
import androidx.lifecycle.ViewModel
import c9.ChangedFlags

class WelcomeViewModel(
    val appSettingsRepo: AppSettingsRepo,
) : ViewModel() {

    val events: EventChannel<Any> = ChannelFactory.create()
    val eventFlow: SharedFlowHolder<Any> = events.asSharedFlow()

    /**
     * Read once when the view model is created.
     */
    val onboardingDone: Boolean = appSettingsRepo.isEnabled()
    /**
     * Starts as Production until the repository emits, and the upstream is collected only while
     * the state has subscribers.
     */
    val settings: TabStateKt<EnvName> = appSettingsRepo.settings
        .stateIn(ChangedFlags.scopeOf(this), SubscriptionPolicy(0L, Long.MAX_VALUE), EnvName.Production)
}
