/*
 * Supplies the view model's current location query as a no-argument String function.
 */
package app.syledor

import ru.dravitia.mobile.feature_job.ui.vm.JobSearchViewModel

class JobSearchQueryProvider(
    private val viewModel: JobSearchViewModel,
) : () -> String {
    override fun invoke(): String = viewModel.locationQuery.value
}
