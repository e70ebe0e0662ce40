/*
 * Opens the chat for one offer. It selects the offer, launches the first page load, subscribes to
 * live messages, then sets the account from the fetched job.
 */
package app.syledor

import androidx.lifecycle.viewModelScope
import ru.dravitia.mobile.core_data.ResultWrapper
import kotlinx.coroutines.launch
import ru.dravitia.mobile.feature_job.ui.vm.JobOfferChatViewModel
import job.data.subscribeToMessages

class InitializeCoroutine(
    private val model: JobOfferChatViewModel,
    private val offerId: Int,
    private val accountId: Int
) {
    suspend operator fun invoke() {
        // This is set before the launch because LoadMoreCoroutine returns at once while
        // selectedIndex is negative.
        model.selectedIndex.intValue = offerId
        model.viewModelScope.launch {
            LoadMoreCoroutine(model).invoke()
        }
        model.jobRepository.subscribeToMessages(offerId) {
            model.onNewMessage(it)
        }.let {
            // addCloseable ties closing the subscription to the view model being cleared.
            model.addCloseable(it)
        }
        // Only a success sets the customer's account; failures leave it unchanged.
        when(val profileResult = model.jobRepository.getJob(accountId)) {
            is ResultWrapper.Success -> { model.account.value = profileResult.data.account }
            else -> {}
        }
    }
}
