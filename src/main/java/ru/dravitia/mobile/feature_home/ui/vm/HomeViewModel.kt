package ru.dravitia.mobile.feature_home.ui.vm

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contract.ErrorMapper
import app.data.AdRepo
import app.data.RemoteDataSource
import app.viewmodel.effects.refreshMe
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.dravitia.mobile.core_data.ResultWrapper
import feature.home.repository.HomeRepository
import ru.dravitia.mobile.feature_home.data.remote.response.REdoCurrentUser
import ru.dravitia.mobile.feature_home.data.remote.response.RJobCategorizedCountForWorkman
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanHomeObject
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanTaxpayerAccountInfo

class HomeViewModel(
    internal val homeRepo: HomeRepository,
    internal val commonRepo: RemoteDataSource,
    internal val adRepo: AdRepo,
    internal val parseError: ErrorMapper,
) : ViewModel() {

    internal val eventChannel = MutableSharedFlow<UiState>()
    val eventFlow = eventChannel.asSharedFlow()

    val isRefreshing = mutableStateOf(false)
    val refreshRequested = mutableStateOf(false)

    val summaryState = mutableStateOf<RWorkmanHomeObject?>(null)
    val jobCountState = mutableStateOf<RJobCategorizedCountForWorkman?>(null)
    val edoUser = mutableStateOf<REdoCurrentUser?>(null)
    /** The worker's taxpayer account, for the summary's tax-debt card; null until loaded or when the load fails. */
    val accountInfo = mutableStateOf<RWorkmanTaxpayerAccountInfo?>(null)

    /**
     * Eagerly starts collecting with the view model, so the ad is fetched even before any screen
     * observes it; null until the first value.
     */
    val adState = adRepo.getAdCardContent()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * A forced refresh sets refreshRequested even when a refresh is already running, so the
     * request is still recorded while the guard below skips new work.
     */
    fun refresh(forceUpdate: Boolean) {
        if (forceUpdate) {
            refreshRequested.value = true
        }
        // Refresh only if it isn't already refreshing
        if (isRefreshing.value) return


        // The loads run as separate coroutines, so one failing or slow request does not hold
        // back the others.
        viewModelScope.launch {
            refreshMe()
        }

        // Summary
        viewModelScope.launch {
            RefreshHomeCoroutine(this@HomeViewModel)(this)
        }

        // Taxpayer account: a failure (a worker without one) only leaves the debt card hidden.
        viewModelScope.launch {
            val result = homeRepo.getSmzAccountInfo()
            if (result is ResultWrapper.Success) accountInfo.value = result.data
        }

        // App user
        viewModelScope.launch {
            val result = homeRepo.getEdoMe()
            if (result is ResultWrapper.Success) {
                edoUser.value = result.data
            }
            // Handle error
            if (result is ResultWrapper.Error) {
                // Only the app-user load reports errors here; emit suspends until a collector
                // takes the event.
                eventChannel.emit(
                    UiState.Error(
                        error = parseError.toErrorMessage(result))
                )
            }
        }
    }
}
