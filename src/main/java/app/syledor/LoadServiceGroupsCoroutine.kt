/*
 * Fetches service groups from the common repository and, on success, stores them in the view
 * model's sortOption state.
 */
package app.syledor

import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.feature_job.ui.vm.JobSearchViewModel

class LoadServiceGroupsCoroutine(
    private val viewModel: JobSearchViewModel,
) {
    suspend operator fun invoke() {
        when (val result = viewModel.commonRepository.getServiceGroups()) {
            is ResultWrapper.Success -> {
                viewModel.sortOption.value = result.data
            }

            is ResultWrapper.Error -> {
            }
        }
    }
}
