/*
 * Hosts the document screen for a navigation destination. It reads the "uuid" argument from the
 * back stack entry, loads that document through the view model and wires the screen's buttons to
 * view-model actions. Errors and open-file requests travel as DocumentEvent values through the
 * view model's mutableEvents. The remembered collector turns each one into a snackbar or an onOpen
 * call. Loaded and rejected results are written to errorMessage, which the screen reads as its
 * document, and query holds the uuid that the load, reject and sign actions use.
 */
package document

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.compose.composableCollect as collectOnComposable
import app.config.DownloadFileInfo
import androidx.hilt.navigation.compose.hiltViewModel
import ru.dravitia.mobile.core_data.ResultWrapper
import kotlinx.coroutines.launch
import ru.dravitia.mobile.feature_edo.ui.document.DocumentViewModel
import ui.sheet.ErrorSnackbarState

internal class DocumentScreenContent(
    private val hostState: ErrorSnackbarState,
    private val navController: NavController,
    private val onOpen: (DownloadFileInfo) -> Unit,
    private val onUuid: (String) -> Unit
) {

    @Composable
    operator fun invoke(animatedComposeScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Fails at once with this message when no owner is in the composition, rather than handing
        // null to hiltViewModel.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // The app's view model factory, with the owner's default extras.
        val viewModel = hiltViewModel<DocumentViewModel>(viewModelStoreOwner)
        // Keyed on Unit, so the load runs once when this content enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            val uuid = backStackEntry.arguments?.getString("uuid")
            if (uuid != null) {
                viewModel.query.value = uuid
                // Launched in viewModelScope rather than the effect's scope, so the request keeps
                // running if the screen leaves composition before it finishes.
                viewModel.viewModelScope.launch {
                    val result = viewModel.interactor.getDocument(viewModel.query.value)
                    if (result is ResultWrapper.Error) {
                        viewModel.mutableEvents.emit(DocumentEvent.Error(viewModel.parseError.toErrorMessage(result)))
                    }
                    if (result is ResultWrapper.Success) {
                        viewModel.errorMessage.value = result.data
                    }
                }
            } else {
                // Without a uuid there is no document to show, so the destination is left at once.
                navController.popBackStack()
            }
        }
        // Keyed on hostState and onOpen, so the same handler instance survives recompositions and
        // is rebuilt only when one of them changes.
        val docCollector = remember<suspend (DocumentEvent) -> Unit>(hostState, onOpen) {
            { event ->
                when (event) {
                    is DocumentEvent.Error -> hostState.showSnackbar(event.error)
                    is DocumentEvent.OpenDocument -> onOpen(event.value)
                }
            }
        }
        viewModel.events.collectOnComposable(action = docCollector)
        DocumentScreen(
            onBackClick = navController::popBackStack,
            document = viewModel.errorMessage.value,
            isLoading = viewModel.isLoading.value,
            onDocumentClick = {
                with(viewModel) {
                    viewModelScope.launch {
                        // Nothing is downloaded until a document has loaded; a null value ends the
                        // coroutine without emitting an event.
                        val document = errorMessage.value ?: return@launch
                        val info = downloadInteractor(document)
                        mutableEvents.emit(DocumentEvent.OpenDocument(info))
                    }
                }
            },
            onRejectClick = {
                with(viewModel) {
                    viewModelScope.launch {
                        val result = interactor.rejectDocument(query.value)
                        if (result is ResultWrapper.Error) {
                            mutableEvents.emit(DocumentEvent.Error(parseError.toErrorMessage(result)))
                        }
                        // A successful rejection replaces the shown document with the returned
                        // one, just as the initial load does.
                        if (result is ResultWrapper.Success) {
                            errorMessage.value = result.data
                        }
                    }
                }
            },
            onSignClick = {
                if (viewModel.query.value.isNotBlank()) {
                    // Reached only when query holds a non-blank uuid, which onUuid hands on to the
                    // sign flow.
                    onUuid.invoke(viewModel.query.value)
                }
            }
        )
    }

}
