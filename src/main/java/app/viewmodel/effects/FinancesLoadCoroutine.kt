/*
 * Loads one year's finance report into yearlyReports, moving that year's entry from Loading to
 * Success or Error and emitting a FinancesEvent.Error on failure.
 */
package app.viewmodel.effects

import app.async.Async
import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.feature_home.ui.vm.FinancesViewModel

internal suspend fun FinancesViewModel.loadReport(
    showLoading: Boolean,
    year: Int,
) {
    if (showLoading) isLoading.value = true
    yearlyReports[year] = Async.Loading
    when (val result = homeRepo.getFinanceReport(year)) {
        is ResultWrapper.Error -> {
            val error = parseError.toErrorResponse(result)
            yearlyReports[year] = Async.Error(error)
            eventChannel.emit(FinancesEvent.Error(error))
        }

        is ResultWrapper.Success -> {
            yearlyReports[year] = Async.Success(result.data)
        }
    }
    // Cleared after both branches, and only when this call was the one that set it.
    if (showLoading) isLoading.value = false
}
