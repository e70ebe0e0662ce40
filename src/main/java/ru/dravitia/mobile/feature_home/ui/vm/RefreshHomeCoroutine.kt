/*
 * Runs one home refresh against the view model's state: it raises the refreshing flag, fetches the
 * workman home data through the repository, then stores the result or emits an error event.
 */
package ru.dravitia.mobile.feature_home.ui.vm

import ru.dravitia.mobile.core_data.ResultWrapper
import kotlinx.coroutines.CoroutineScope
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanHomeObject

// Body of HomeViewModel.refreshHome(): reloads the home data while the refresh indicator is shown
class RefreshHomeCoroutine(
    private val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isRefreshing.value = true
        val resultWrapper: ResultWrapper<RWorkmanHomeObject> = viewModel.homeRepo.getWorkmanHome()
        if (resultWrapper is ResultWrapper.Success) {
            val workManHomeBody = resultWrapper.data
            viewModel.summaryState.value = workManHomeBody
        }
        // An error leaves the current summary as it is and only emits a one-off UiState.Error
        // message.
        if (resultWrapper is ResultWrapper.Error) {
            viewModel.eventChannel.emit(
                UiState.Error(viewModel.parseError.toErrorMessage(resultWrapper))
            )
        }
        // Both flags are reset whichever branch ran.
        viewModel.isRefreshing.value = false
        viewModel.refreshRequested.value = false
    }
}
