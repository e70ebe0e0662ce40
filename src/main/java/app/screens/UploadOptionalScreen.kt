/*
 * Runs the optional uploads as a round trip. Tapping a section stores its kind and opens the
 * choose modal. The modal writes "take" or "pick" into this entry's savedStateHandle, and the
 * matching activity launcher returns a Uri, which is uploaded under the stored kind. The kind and
 * the camera Uri are saveable, so they survive the activity being recreated while the camera or
 * picker is open. View model events go to UploadOptionalEffect, which may navigate to the profile
 * step.
 */
package app.screens

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.compose.composableCollect
import app.config.WorkmanType
import app.photo.createPhotoUri
import app.stepper.uploadDocumentJob
import app.stepper.uploadOptionalNextStepJob
import app.ui.workman.DocumentsContent
import kotlinx.coroutines.launch
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanDocumentType
import ru.dravitia.mobile.feature_stepper.ui.vm.UploadOptionalViewModel
import ui.sheet.ErrorSnackbarState

/**
 * The optional documents (the patent and its receipt for a migrant NP worker): a section's photo
 * comes from the choose modal's source, as on the required uploads; going on opens step 2.
 */
@Composable
fun UploadOptionalScreen(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    navigateChooseModal: () -> Unit,
    showSupport: () -> Unit,
    navigateProfileStep: (Boolean, WorkmanType) -> Unit,
    snackbarHostState: ErrorSnackbarState,
) {
    val context = LocalContext.current
    val model: UploadOptionalViewModel = hiltViewModel()
    // Kind of the section tapped last; while it is null, a returned Uri is dropped without
    // uploading.
    val documentType = rememberSaveable { mutableStateOf<RWorkmanDocumentType.DocumentKind?>(null) }
    val photoUri = rememberSaveable(init = UploadStateInitializer)
    // The upload runs in the view model's scope, so leaving the screen does not cancel it.
    val upload: (Uri) -> Unit = { uri ->
        documentType.value?.let { model.viewModelScope.launch { model.uploadDocumentJob(it, context.contentResolver, uri) } }
    }
    // The camera result is only a success flag, so the Uri stored before launch is uploaded only
    // when the flag is true.
    val take = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { taken -> photoUri.value?.takeIf { taken }?.let(upload) }
    // A cancelled pick returns null, and nothing is uploaded.
    val pick = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> uri?.let(upload) }
    val choose by backStackEntry.savedStateHandle.getStateFlow<String?>("choose", null).collectAsState()
    // Runs each time choose changes. Resetting it to null afterwards lets the same choice fire
    // again on the next tap, and the run for null matches no branch.
    LaunchedEffect(choose) {
        when (choose) {
            "take" -> context.createPhotoUri().let {
                // Stored before launching because the camera writes into this Uri and does not
                // return it.
                photoUri.value = it
                take.launch(it)
            }
            "pick" -> pick.launch(arrayOf("image/*"))
        }
        backStackEntry.savedStateHandle["choose"] = null
    }
    // A null workman type from the effect is replaced with a default WorkmanType().
    model.eventFlow.composableCollect { event ->
        UploadOptionalEffect(event, { auto, type -> navigateProfileStep(auto, type ?: WorkmanType()) }, model, snackbarHostState)
    }
    DocumentsContent(
        onBackPressed = { navController.popBackStack() },
        isEnabled = !model.isLoading,
        workmanType = model.selectedType.value,
        documents = model.files,
        loadingDocuments = model.uploadStatus,
        onDocumentUploadClick = remember(navigateChooseModal) { WorkmanTypeSelectedHandler(navigateChooseModal, documentType) },
        onHelpClick = showSupport,
        onSubmitClick = { model.viewModelScope.launch { model.uploadOptionalNextStepJob() } },
    )
}
