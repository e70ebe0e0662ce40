package ru.dravitia.mobile.feature_edo.ui.document

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.contract.ErrorMapper
import edo.data.EdoRepository
import edo.download.EdoDownloadInfoUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class DocumentViewModel(
    private val edoRepository: EdoRepository,
    private val edoDownload: EdoDownloadInfoUseCase,
    private val parseError: ErrorMapper
) : ViewModel() {

    /**
     * Created with no replay and no buffer, so emit suspends until collectors take the event, and
     * events sent while nothing collects are lost.
     */
    private val mutableEvents = MutableSharedFlow<DocumentControllerEvent>()
    val events: SharedFlow<DocumentControllerEvent> = mutableEvents.asSharedFlow()
    /**
     * Starts false, so the screen shows no loading state until something sets it.
     */
    val isLoading = mutableStateOf(false)

    val query: MutableState<String> = mutableStateOf("")
    /**
     * Null means no error; a non-null string is a message to show.
     */
    val errorMessage: MutableState<String?> = mutableStateOf(null)

}
