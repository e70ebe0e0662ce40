/*
 * Returns the repository's account result for a query without changing view model state.
 */
package app.syledor

import ru.dravitia.mobile.feature_job.ui.vm.JobSearchViewModel

class LoadAccountSuggestionsCoroutine(
    private val viewModel: JobSearchViewModel,
) {
    suspend operator fun invoke(query: String) = viewModel.commonRepository.getAccounts(query)
}
