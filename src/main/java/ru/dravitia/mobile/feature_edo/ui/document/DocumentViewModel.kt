/*
 * Holds a document screen's Compose state (a loading flag, a query string and the loaded document)
 * and a stream of one-off document events.
 */
package ru.dravitia.mobile.feature_edo.ui.document

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.contract.ErrorMapper
import document.DocumentEvent
import edo.data.EdoRepository
import edo.download.EdoDownloadInfoUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.dravitia.mobile.feature_edo.data.remote.response.RDocument

internal class DocumentViewModel(
    val interactor: EdoRepository,
    val downloadInteractor: EdoDownloadInfoUseCase,
    val parseError: ErrorMapper
) : ViewModel() {

    /**
     * With no replay or buffer, emit suspends until every collector takes the event, and an event
     * sent with no collector is lost.
     */
    val mutableEvents = MutableSharedFlow<DocumentEvent>()
    /**
     * Read-only view of mutableEvents for collectors.
     */
    val events: SharedFlow<DocumentEvent> = mutableEvents.asSharedFlow()
    val isLoading = mutableStateOf(false)

    val query: MutableState<String> = mutableStateOf("")
    /**
     * The loaded document; null until it has loaded.
     */
    val errorMessage: MutableState<RDocument?> = mutableStateOf(null)

}
