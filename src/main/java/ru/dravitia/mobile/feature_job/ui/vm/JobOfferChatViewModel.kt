package ru.dravitia.mobile.feature_job.ui.vm

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.contract.ErrorMapper
import app.syledor.ChatEvent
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

    var isLoading by mutableStateOf(false)
    var isSending by mutableStateOf(false)
    var isRefreshing by mutableStateOf(false)
    var errorMessage by mutableStateOf<String?>(null)
    /**
     * -1 means no message is selected; any valid index is zero or greater.
     */
    var selectedIndex by mutableIntStateOf(-1)
    val messages = mutableStateListOf<JobOfferMessageModel>()
    var inputText by mutableStateOf("")
}
