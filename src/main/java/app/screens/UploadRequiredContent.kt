/*
 * Composes the document-upload screen and connects its camera and file-picker launchers to
 * UploadRequiredViewModel. A "take" or "pick" value stored under this entry's "choose"
 * savedStateHandle key triggers a LaunchedEffect, which starts the matching launcher and then
 * clears the key. The kind the user picks on screen is kept in documentTypeState, and each
 * launcher result uploads its Uri under that kind. Events from the view model's eventFlow go to
 * UploadRequiredResultHandler, which receives onProfileSelected.
 */
package app.screens

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.compose.composableCollect
import app.config.WorkmanType
import app.logging.Logger
import app.photo.createPhotoUri
import androidx.compose.runtime.structuralEqualityPolicy
import ru.dravitia.mobile.feature_stepper.ui.vm.onCitizenshipChanged
import ru.dravitia.mobile.feature_stepper.ui.vm.onNextStepClick
import ui.sheet.show
import app.ui.workman.WorkmanDocumentsScreen
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanDocumentType
import ru.dravitia.mobile.feature_stepper.R
import ru.dravitia.mobile.feature_stepper.ui.vm.UploadRequiredViewModel
import ui.sheet.ErrorSnackbarState

@Composable
fun UploadRequiredContent(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
    onProfileSelected: (Boolean, WorkmanType) -> Unit,
    snackbarHostState: ErrorSnackbarState
) {
    val context: Context = LocalContext.current
    val model: UploadRequiredViewModel = hiltViewModel()
    // Kept with rememberSaveable so the selected kind outlives recreation while the camera or
    // picker activity is in front. The launcher callbacks read it to know what to upload.
    val documentTypeState: MutableState<RWorkmanDocumentType.DocumentKind?> = rememberSaveable {
        mutableStateOf(null, structuralEqualityPolicy())
    }
    val handler = UploadRequiredResultHandler(
        onNextClick = onProfileSelected,
        model = model,
        snackbarHostState = snackbarHostState,
        context = context
    )
    model.eventFlow.composableCollect(null, handler)
    val isLoading = model.isLoading.value
    val workmanType = model.workmanType
    val documents = model.uploadState.value
    // Every kind with an entry in contentState_ is passed as loadingDocuments.
    val selectedDocs = model.contentState_.map { it.kind }.toSet()
    // Null means no request is pending.
    val actionState = backStackEntry.savedStateHandle.getStateFlow<String?>("choose", null).collectAsState()
    // The camera target Uri is saveable so it is still known when TakePicture returns after
    // recreation.
    val photoUri = rememberSaveable(
        init = UploadStateInitializer
    )
    // TakePicture only reports success and writes into the Uri given at launch, so the upload
    // reads that Uri back from photoUri.
    val takePictureLauncher: ManagedActivityResultLauncher<Uri, Boolean> = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture()
    ) { success ->
        if (success) {
            photoUri.value?.let { uri ->
                Logger.log(uri.path)
                // With no kind selected, the captured photo is not uploaded.
                documentTypeState.value?.let { docType ->
                    val contentResolver = context.getContentResolver()
                    model.uploadDocument(docType, contentResolver, uri)
                }
            }
        }
    }
    // OpenDocument yields null on cancel, and then nothing is uploaded.
    val pickFileLauncher: ManagedActivityResultLauncher<Array<String>, Uri?> = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument()
    ) { uri ->
        if (uri != null) {
            Logger.log(uri.path)
            documentTypeState.value?.let { docType ->
                model.uploadDocument(
                    document = docType,
                    contentResolver = context.getContentResolver(),
                    uri = uri
                )
            }
        }
    }
    // Runs the chosen source action once, then resets it to "choose"
    LaunchedEffect(actionState.value, block = {
        val action = actionState.value
        if (action == "take") {
            // A failure in creating the Uri or launching the camera is logged and shown as a
            // camera snackbar instead of propagating.
            try {
                val uri = context.createPhotoUri()
                // This must be stored before launch because the result callback reads it.
                photoUri.value = uri
                takePictureLauncher.launch(uri)
            } catch (e: Throwable) {
                Logger.e(e)
                snackbarHostState.show(context.getString(R.string.error_open_camera), null)
            }
            // The key is cleared even after a failure, so the request is not repeated. The
            // resulting null re-runs the effect but matches neither branch.
            backStackEntry.savedStateHandle.set("choose", null)
        } else if (action == "pick") {
            try {
                // The picker offers image MIME types only.
                pickFileLauncher.launch(arrayOf("image/*"))
            } catch (e: Throwable) {
                Logger.e(e)
                snackbarHostState.show(context.getString(R.string.error_open_gallery), null)
            }
            backStackEntry.savedStateHandle.set("choose", null)
        }
    }
    )
    // Suspend view-model calls are launched in viewModelScope, so they keep running if this
    // composable leaves composition.
    WorkmanDocumentsScreen(
        onBackPressed = { navController.popBackStack() },
        isBackSideVisible = isLoading,
        workmanType = workmanType,
        onCitizenshipChange = { model.viewModelScope.launch { model.onCitizenshipChanged(it) } },
        documents = documents,
        loadingDocuments = selectedDocs,
        onDocumentUploadClick = remember(onBackClick) { WorkmanTypeSelectedHandler(onBackClick, documentTypeState) },
        onHelpClick = onNextClick,
        onSubmitClick = { model.viewModelScope.launch { model.onNextStepClick() } }
    )
}
