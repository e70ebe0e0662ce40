/*
 * Holds two callables used by the upload screens. One maps each UiEvent of UploadRequiredViewModel
 * to navigation or a snackbar message; the other records a tapped document kind before opening the
 * choose modal. Each captures its dependencies at construction, so a screen can remember one
 * instance and pass it as a plain function.
 */
package app.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import app.config.WorkmanType
import ru.dravitia.mobile.R
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanDocumentType
import ru.dravitia.mobile.feature_stepper.ui.vm.UiEvent
import ru.dravitia.mobile.feature_stepper.ui.vm.UploadRequiredViewModel
import ui.sheet.ErrorSnackbarState
import ui.sheet.show

/**
 * The required uploads' events: going on hands the current workman type to [onNextClick]; missing
 * documents and errors show in the snackbar.
 */
class UploadRequiredResultHandler(
    private val onNextClick: (Boolean, WorkmanType) -> Unit,
    private val model: UploadRequiredViewModel,
    private val snackbarHostState: ErrorSnackbarState,
    private val context: Context,
) : suspend (UiEvent) -> Unit {
    /**
     * The when is used as an expression and has no else branch, so every UiEvent subtype must be
     * handled here. LaunchNext reads the model's workmanType at the moment the event arrives.
     */
    override suspend fun invoke(event: UiEvent) = when (event) {
        is UiEvent.LaunchNext -> onNextClick(event.auto, model.workmanType)
        is UiEvent.LoadMore -> snackbarHostState.show(context.getString(R.string.upload_required_missing))
        is UiEvent.Error -> snackbarHostState.show(event.error)
    }
}

/** A document's section was tapped: remembers its kind for the picker's result, then opens the choose modal. */
class WorkmanTypeSelectedHandler(
    private val navigateChooseModal: () -> Unit,
    private val documentTypeState: MutableState<RWorkmanDocumentType.DocumentKind?>,
) : (RWorkmanDocumentType.DocumentKind) -> Unit {
    override fun invoke(kind: RWorkmanDocumentType.DocumentKind) {
        // Set before navigating, so the kind is already in place when the picker's result comes
        // back.
        documentTypeState.value = kind
        navigateChooseModal()
    }
}
