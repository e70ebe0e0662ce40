/*
 * Builds the finance screen's navigation arguments from saved state and holds observable state for
 * that screen. The init block reads the min and max timestamps, turns them into the list of
 * calendar years they span, and packages that with the initial tab and tax-account flag. The
 * remaining fields hold loading, per-key yearly reports, the account report and an event stream.
 */
package ru.dravitia.mobile.feature_home.ui.vm

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.async.Async
import app.contract.ErrorMapper
import app.viewmodel.effects.FinancesEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import feature.home.navigation2.FinancesArgs
import ru.dravitia.mobile.feature_home.data.local.FinancesTab
import feature.home.repository.HomeRepository
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanFinanceYearlyReport
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanTaxpayerAccountInfo
import java.util.Calendar
import java.util.Date

class FinancesViewModel(
    savedStateHandle: SavedStateHandle,
    internal val homeRepo: HomeRepository,
    internal val parseError: ErrorMapper
) : ViewModel() {
    val navArgs: FinancesArgs

    /**
     * With no replay, events emitted while nobody collects eventFlow are dropped.
     */
    internal val eventChannel = MutableSharedFlow<FinancesEvent>()
    val eventFlow = eventChannel.asSharedFlow()
    val isLoading = mutableStateOf(false)

    val yearlyReports = mutableStateMapOf<Int, Async<RWorkmanFinanceYearlyReport>>()

    val reportState = mutableStateOf<Async<RWorkmanTaxpayerAccountInfo>>(Async.Uninitialized)

    init {
        // A missing bound falls back to now, so with neither present the range is just the current
        // year.
        val minDate = Date(savedStateHandle.get<Long>("min") ?: System.currentTimeMillis())
        val maxDate = Date(savedStateHandle.get<Long>("max") ?: System.currentTimeMillis())

        val calMin = Calendar.getInstance()
        calMin.time = minDate

        val calMax = Calendar.getInstance()
        calMax.time = maxDate

        val calMinYear = calMin.get(Calendar.YEAR)
        val calMaxYear = calMax.get(Calendar.YEAR)

        // Inclusive: min in 2021 and max in 2023 give [2021, 2022, 2023]; if min's year exceeds
        // max's, the list is empty.
        val yearRange = (calMinYear..calMaxYear).toList()

        navArgs = FinancesArgs(
            minDate = minDate,
            maxDate = maxDate,
            yearRange = yearRange,
            initialTab = savedStateHandle.get<String>("tab")?.let(FinancesTab::valueOf) ?: FinancesTab.General,
            hasTaxAccount = savedStateHandle.get<Boolean>("smz") ?: false,
        )
    }
}
