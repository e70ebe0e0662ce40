/*
 * Signs the acts of selectedJobs through homeRepo and reports the outcome as JobSignEffect values
 * on eventChannel, clearing isLoading either way; only success leaves signing mode and empties the
 * selection.
 */
package app.viewmodel.effects

import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.feature_home.ui.vm.JobSignTabViewModel

internal suspend fun JobSignTabViewModel.signActs() {
    isLoading.value = true
    when (val result = homeRepo.signJobActs(selectedJobs)) {
        is ResultWrapper.Error -> {
            isLoading.value = false
            val error = parseError.toErrorResponse(result)
            eventChannel.send(JobSignEffect.Error(error))
        }
        is ResultWrapper.Success -> {
            isLoading.value = false
            isSigning.value = false
            selectedJobs.clear()
            eventChannel.send(JobSignEffect.Signed(result.data))
            // The count is incremented before shouldShowAppReview is asked, so this signing is
            // included in the check.
            statsRepo.incrementJobActsSigned()
            if (statsRepo.shouldShowAppReview()) {
                eventChannel.send(JobSignEffect.ShowAppReview)
            }
        }
    }
}
