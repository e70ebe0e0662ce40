package ru.dravitia.mobile.feature_startup.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.startup.RetryActionCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import referrer.UpdateCallback
import app.data.AdCardsSource
import app.data.StatsRepository
import startup.StartupUseCase
import startupstate.StartupState
import app.startup.StartupArgs

/**
 * Decides the first screen after startup: runs the startup use case with retries, then emits one
 * navigation event or shows an error state.
 */
class StartupViewModel(
    savedStateHandle: SavedStateHandle,
    private val statsRepository: StatsRepository,
    private val remoteConfigRepository: AdCardsSource,
    private val startupUseCase: StartupUseCase,
    private val appUpdateService: UpdateCallback,
): ViewModel() {

    private val router = StartupArgs(savedStateHandle)

    /**
     * No replay buffer, so an event emitted while no collector is active is not delivered to later
     * collectors, and emit suspends until subscribers take it.
     */
    private val events = MutableSharedFlow<StartupEvent>()
    val eventFlow = events.asSharedFlow()

    val uiState = mutableStateOf<StartupState>(StartupState.Initial)

    fun loadStartup() {
        viewModelScope.launch {
            // Success and error are handled inside this coroutine; a failure sets the Error state
            // and emits no event.
            RetryActionCoroutine(
                action = {
                    startupUseCase.run(
                        onStats = { status, channel, source ->
                            statsRepository.sendStats(status, channel, source)
                        },
                        onInit = {
                            remoteConfigRepository.sendInitData()
                            startupUseCase.getUserToken()
                        },
                        onAdCards = { viewModelScope.launch { remoteConfigRepository.sendAdCards() } },
                        onAppUpdate = {
                            appUpdateService.checkUpdateAvailability(checkAllowDowngrade = true,
                                onImmediateAllow = {},
                                onImmediateDisAllow = {},
                                onFlexibleUpdateDownloaded = {},
                                onUnavailable = {})
                        },
                        isNeedToSign = router.isLogin(),
                    )
                },
                onSuccess = {
                    if (it.immediateUpdateIsUnderway) return@RetryActionCoroutine
                    if (it.isAuthorized && router.isDeepLinkLogin()) events.emit(
                        StartupEvent.OpenDeepLinkLogin(router = router)
                    ) else if (it.isAuthorized) events.emit(
                        StartupEvent.OpenNavigationScreen
                    ) else events.emit(
                        if (router.isLoginRequired())
                            StartupEvent.OpenLoginScreen(router = router, isRegistration = router.isRegistration(), signedSscid = it.clientId)
                        else if (router.isRegistrationRequired())
                            StartupEvent.OpenRegistrationScreen(router = router, signedSscid = it.clientId)
                        else
                            StartupEvent.OpenLoginScreen(router = router, signedSscid = it.clientId)
                    )
                },
                onError = { throwable ->
                    uiState.value = StartupState.Error(throwable = throwable)
                }
            )
        }
    }
}
