/*
 * Sends the draft text as a chat message for the selected index. On success it clears the draft,
 * puts the returned message at the head of the list and emits a new-message event.
 */
package app.syledor

import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.feature_job.ui.vm.JobOfferChatViewModel
import job.data.sendMessage

class JobOfferChatSendMessage(private val viewModel: JobOfferChatViewModel) {
    suspend operator fun invoke() {
        // A negative index means no chat is selected, and a blank draft is never sent; in both
        // cases isSending is not touched.
        if (viewModel.selectedIndex.intValue < 0 || viewModel.draftText.value.isBlank()) return
        viewModel.isSending.value = true

        when (val result =
            viewModel.jobRepository.sendMessage(viewModel.selectedIndex.intValue, viewModel.draftText.value)) {
            is ResultWrapper.Success -> {
                viewModel.draftText.value = ""
                viewModel.messages.add(0, result.data)
                viewModel.eventFlow.emit(ChatEvent.NewMessageEvent)
            }
            is ResultWrapper.Error -> {
            }
        }
        viewModel.isSending.value = false
    }
}
