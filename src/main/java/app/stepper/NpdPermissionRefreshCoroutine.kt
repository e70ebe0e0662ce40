/*
 * Reloads the workman and publishes its SMZ status through errorMessage, or sends the parsed
 * errors as an event on failure, with loading raised for the duration.
 */
package app.stepper

import androidx.lifecycle.viewModelScope
import ru.dravitia.mobile.core_data.ResultWrapper
import kotlinx.coroutines.launch
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanSmzState
import ru.dravitia.mobile.feature_stepper.ui.vm.NpdPermissionViewModel

internal fun NpdPermissionViewModel.refresh() {
    viewModelScope.launch {
        loading.value = true
        when (val result = stepperRepo.getWorkman()) {
            is ResultWrapper.Success -> {
                // Falls back to CHECKING when data, smzState or status is null.
                errorMessage.value = result.data?.smzState?.status ?: RWorkmanSmzState.SmzStatus.CHECKING
            }
            is ResultWrapper.Error -> {
                val errorRes = parseError.toErrorResponse(result)

                events.send(errorRes.getAllErrors())
            }
        }

        loading.value = false
    }
}
