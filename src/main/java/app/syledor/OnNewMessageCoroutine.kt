/*
 * Puts an incoming live message at the top of the list unless its id is already there. It then
 * emits NewMessageEvent either way so that the screen can react.
 */
package app.syledor

import ru.dravitia.mobile.feature_job.data.remote.response.JobOfferMessage
import ru.dravitia.mobile.feature_job.ui.vm.JobOfferChatViewModel

class OnNewMessageCoroutine(
    private val model: JobOfferChatViewModel,
    private val message: JobOfferMessage
) {
    suspend operator fun invoke() {
        val existingMessage = model.messages.find { it.id == message.id }
        if (existingMessage == null) {
            model.messages.add(0, message)
        }
        model.eventFlow.emit(ChatEvent.NewMessageEvent)
    }
}
