/*
 * Runs one registration step. It reads the taxpayer type and input from the view model, then asks
 * its repository to create a registration context. The outcome goes back through the view model's
 * error state and event channel.
 */
package app.auth.flow

import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.feature_auth.ui.vm.RegContextViewModel

public class RegContextNextStepJob(private val viewModel: RegContextViewModel) {
    public suspend fun run() {
        viewModel.loading.value = true
        val taxpayerType = viewModel.taxpayerType.value
        val input = viewModel.input.value
        val result = viewModel.authRepository.createRegContext(input, taxpayerType)
        // These are two separate checks, so a result that matches neither sends no event. The
        // loading flag is still lowered afterwards.
        if (result is ResultWrapper.Error) {
            val errorResponse = viewModel.parseError.toErrorResponse(result)
            viewModel.error.value = errorResponse
            viewModel.events.send(AuthResult.Error(errorResponse))
        }
        if (result is ResultWrapper.Success) {
            viewModel.error.value = null
            viewModel.events.send(
                AuthResult.Success(
                    result.data.uuid,
                ),
            )
        }
        viewModel.loading.value = false
    }
}
