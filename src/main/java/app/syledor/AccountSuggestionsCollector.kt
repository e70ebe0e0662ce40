/*
 * Replaces the search view model's suggestions with each account list passed in.
 */
package app.syledor

import ru.dravitia.mobile.core_data.data.remote.response.RAccountList
import ru.dravitia.mobile.feature_job.ui.vm.JobSearchViewModel

class AccountSuggestionsCollector(
    private val viewModel: JobSearchViewModel,
) {
    suspend operator fun invoke(value: List<RAccountList>) {
        viewModel.suggestions.value = value
    }
}
