package ru.dravitia.mobile.feature_job.ui.vm

import androidx.lifecycle.ViewModel
import app.contract.ErrorMapper
import flow.ChannelFactory
import job.data.JobApi
import lists.MediaFileList
import operators.FlowKt
import ru.dravitia.mobile.feature_job.data.remote.response.JobOfferMessage
import snapshot.rememberIntState
import state.createMutableState

class JobOfferChatViewModel(
    val jobRepo: JobApi,
    val parseError: ErrorMapper
) : ViewModel() {

    /**
     * Events go into this channel once and reach the UI through the shared events flow below.
     */
    val eventFlow = ChannelFactory.create()
    val events = FlowKt.share(eventFlow)

    var isLoading by createMutableState(false)
    var isSending by createMutableState(false)
    var isRefreshing by createMutableState(false)
    var errorMessage by createMutableState<String?>(null)
    /**
     * -1 means no message is selected; any valid index is zero or greater.
     */
    var selectedIndex by rememberIntState(-1)
    val messages = MediaFileList<JobOfferMessage>()
    var inputText by createMutableState("")
}
