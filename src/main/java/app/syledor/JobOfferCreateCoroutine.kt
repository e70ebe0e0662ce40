/*
 * Submits an offer for a job. If the job has no offer, a new one is created; otherwise the
 * existing offer is updated, keeping its current files and adding the view model's files. The
 * submitting flag covers only the repository call. Success clears pendingFile and emits the saved
 * job, while an error stores the parsed error in pendingFile.
 */
package app.syledor

import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.core_data.data.remote.response.RJob
import ru.dravitia.mobile.core_data.data.remote.response.RMediaFile
import ru.dravitia.mobile.feature_job.ui.vm.JobOfferCreateViewModel

class JobOfferCreateCoroutine(
    private val price: String,
    private val job: RJob,
    private val viewModel: JobOfferCreateViewModel,
    private val description: String,
) {
    suspend operator fun invoke() {
        // A price that does not parse, such as "" or "12a", falls back to the job's resolved
        // budget; "1500" becomes 1500.0f.
        val effectivePrice = price.toFloatOrNull() ?: job.resolveBudget()

        val existingOffer = job.jobOffer
        viewModel.isSubmitting.value = true
        val response = if (existingOffer == null) {
            viewModel.jobRepository.createJob(
                id = job.id,
                price = effectivePrice,
                description = description,
                files = viewModel.files,
            )
        } else {
            val files: List<RMediaFile> = existingOffer.files.items
            viewModel.jobRepository.updateJobOffer(
                id = job.id,
                offerId = existingOffer.id,
                price = effectivePrice,
                description = description,
                originFiles = files,
                additionalFiles = viewModel.files,
            )
        }

        viewModel.isSubmitting.value = false

        when (response) {
            is ResultWrapper.Success -> {
                viewModel.pendingFile.value = null
                viewModel.eventFlow.emit(CreateOfferResult.CreateSuccess(response.data))
            }
            is ResultWrapper.Error -> {
                viewModel.pendingFile.value = viewModel.parseError.parse(response)
            }
        }
    }
}
