/*
 * Appends the next page of messages for the selected offer to the view model. isLoading and
 * isLastPageLoaded make overlapping or further calls return at once, and a failure is emitted as a
 * chat error event instead.
 */
package app.syledor

import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.feature_job.ui.vm.JobOfferChatViewModel
import job.data.getMessages

class LoadMoreCoroutine(
    private val model: JobOfferChatViewModel
){
    suspend operator fun invoke() {
        val index = model.selectedIndex.intValue
        // A negative selectedIndex stops the load before any flag is touched.
        if (index < 0) return
        if (model.isLoading.value || model.isLastPageLoaded.value) return
        model.isLoading.value = true
        // Requests the page after those already listed, 25 items each; ids already shown are
        // filtered out below.
        val result = model.jobRepository.getMessages(index, model.messages.size / 25 + 1, 25)
        when(result) {
            is ResultWrapper.Success -> {
                val data = result.data
                // Once the last page arrives, isLastPageLoaded blocks further loads.
                if (data.meta.lastPage == data.meta.currentPage) {
                    model.isLastPageLoaded.value = true
                }
                data.messages.forEach { message ->
                    if (model.messages.none { it.id == message.id }) {
                        model.messages.add(message)
                    }
                }
            }
            is ResultWrapper.Error -> {
                val error = model.parseError.toErrorMessage(result)
                model.eventFlow.emit(ChatEvent.ErrorEvent(error))
            }
            else -> {}
        }
        // Reset after success and error alike so that the next call can load.
        model.isLoading.value = false
    }
}
