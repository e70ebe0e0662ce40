/*
 * Loads tax account info from homeRepo.getSmzAccountInfo into reportState, moving it from Loading
 * to Success or Error, and toggles isLoading only when showLoading is true. Failures are emitted
 * as FinancesEvent.Error unless the response was HTTP 404.
 */
package app.viewmodel.effects

import app.async.Async
import retrofit2.HttpException
import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.feature_home.ui.vm.FinancesViewModel

internal suspend fun FinancesViewModel.loadTaxAccount(
    showLoading: Boolean,
) {
    if (showLoading) isLoading.value = true
    reportState.value = Async.Loading
    when (val result = homeRepo.getSmzAccountInfo()) {
        is ResultWrapper.Success -> {
            reportState.value = Async.Success(result.data)
        }
        is ResultWrapper.Error -> {
            val error = parseError.toErrorResponse(result)
            reportState.value = Async.Error(parseError.toErrorResponse(result))

            // A missing tax account (HTTP 404) is not reported as an error event
            val httpError = result.throwable as? HttpException
            // A non-HTTP failure makes the cast null, and null differs from 404, so that failure
            // is still emitted.
            if (httpError?.code() != 404) {
                eventChannel.emit(FinancesEvent.Error(error))
            }
        }
    }
    if (showLoading) isLoading.value = false
}
