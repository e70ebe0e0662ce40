package ru.dravitia.mobile.feature_job.ui.vm

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.contract.ErrorMapper
import app.syledor.ChatEvent
import app.syledor.OnNewMessageCoroutine
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.dravitia.mobile.core_data.data.remote.response.RAccount
import ru.dravitia.mobile.feature_job.data.remote.response.JobOfferChatEvent
import job.data.JobApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.dravitia.mobile.feature_job.data.remote.response.JobOfferMessageModel

class JobOfferChatViewModel(
    val jobRepo: JobApi,
    val parseError: ErrorMapper
) : ViewModel() {

    /**
     * Events go into this channel once and reach the UI through the shared events flow below.
     */
    val eventFlow = MutableSharedFlow<ChatEvent>()
    val events = eventFlow.asSharedFlow()

    val isLoading = mutableStateOf(false)
    val isSending = mutableStateOf(false)
    var isRefreshing by mutableStateOf(false)
    var errorMessage by mutableStateOf<String?>(null)
    /**
     * -1 means no message is selected; any valid index is zero or greater.
     */
    val selectedIndex = mutableIntStateOf(-1)
    val messages = mutableStateListOf<JobOfferMessageModel>()
    val draftText = mutableStateOf("")

    /** The job repository under the name the chat coroutines use. */
    val jobRepository get() = jobRepo
    /** Set once the last page of messages has been loaded. */
    val isLastPageLoaded = mutableStateOf(false)
    /** The customer's account the chat is with. */
    val account = mutableStateOf<RAccount?>(null)

    /** A message that arrived live on the offer's channel goes to the top of the list. */
    fun onNewMessage(event: JobOfferChatEvent) {
        val message = event.message
        val sender = if (message.sender.workman != null) JobOfferMessageModel.SenderType.Workman else JobOfferMessageModel.SenderType.Account
        viewModelScope.launch { OnNewMessageCoroutine(this@JobOfferChatViewModel, JobOfferMessageModel(message.id, message.message, message.createdAt, sender))() }
    }
}
