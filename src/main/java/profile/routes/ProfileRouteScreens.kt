/*
 * Holds the content of two profile destinations. The edit screen binds ProfileEditViewModel's
 * fields to the form of profile.edit.ProfileEditScreen and writes each change straight back to the
 * view model. It also turns the view model's events into a pop or a snackbar. The avatar flow runs
 * in a fixed order: the choose modal sets "choose", a LaunchedEffect starts the camera or the
 * picker, and the resulting URI goes to UploadAvatarCoroutine. AboutScreen shows fixed text under
 * a top bar.
 */
package profile.routes

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.chart.HeadlineText
import app.chart.TopAppBar
import app.compose.composableCollect
import app.mask.TakePictureContract
import app.photo.createPhotoUri
import kotlinx.coroutines.launch
import profile.edit.ProfileEditEvent
import profile.edit.SaveProfileCoroutine
import profile.edit.UploadAvatarCoroutine
import ru.dravitia.mobile.R
import ru.dravitia.mobile.feature_profile.ui.edit.ProfileEditViewModel

/**
 * The edit route: the form of ProfileEditViewModel, saved or the avatar uploaded in the view
 * model's scope. The avatar's source comes back from the choose modal as this entry's
 * savedStateHandle["choose"]: "take" opens the camera, "pick" the picker of images.
 */
@Composable
internal fun ProfileEditScreen(
    entry: NavBackStackEntry,
    snackbarHostState: SnackbarHostState,
    navController: NavController,
    onNavigateChooseModal: () -> Unit,
    onNavigateChangePhone: () -> Unit,
) {
    // hiltViewModel takes the local ViewModelStoreOwner, here the back stack entry, so the form
    // outlives recomposition and configuration changes.
    val viewModel: ProfileEditViewModel = hiltViewModel()
    val context = LocalContext.current
    // The camera's result carries only a success flag, so the target URI is kept here;
    // rememberSaveable keeps it if the activity is recreated while the camera is open.
    val photoUri = rememberSaveable { mutableStateOf<Uri?>(null) }
    // viewModelScope, not the composition, owns the upload, so it keeps running if this screen
    // leaves composition.
    val upload: (Uri) -> Unit = { uri ->
        viewModel.viewModelScope.launch { UploadAvatarCoroutine(viewModel, context.contentResolver, uri) }
    }
    // Uploads only when the camera reports success and a URI was stored; a cancelled shot uploads
    // nothing.
    val take = rememberLauncherForActivityResult(TakePictureContract()) { taken ->
        photoUri.value?.takeIf { taken }?.let(upload)
    }
    val pick = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> uri?.let(upload) }
    // Collected as state so every new value written by the choose modal restarts the effect below.
    val choose by entry.savedStateHandle.getStateFlow<String?>("choose", null).collectAsState()
    LaunchedEffect(choose) {
        when (choose) {
            "take" -> context.createPhotoUri().let {
                // Stored before launching, so the result callback above can read it.
                photoUri.value = it
                take.launch(it)
            }
            "pick" -> pick.launch(arrayOf("image/*"))
        }
        // Clearing the key lets the same choice be made twice. Example: "take" launches the camera
        // and writes null; the effect reruns for null, matches neither branch and writes null
        // again, which changes nothing, so it stops.
        entry.savedStateHandle["choose"] = null
    }
    // ReturnBack pops this screen; an Error shows a snackbar, and showSnackbar suspends until that
    // snackbar is dismissed.
    viewModel.events.composableCollect { event ->
        when (event) {
            is ProfileEditEvent.ReturnBack -> navController.popBackStack()
            is ProfileEditEvent.Error -> snackbarHostState.showSnackbar(event.error.getAllErrors())
        }
    }
    val user by viewModel.currentUserFlow.collectAsState()
    // The userPicture argument keeps the user's picture but swaps its w200 for avatarUrl, so a
    // fresh upload shows at once; it is null while user or its picture is null.
    profile.edit.ProfileEditScreen(
        name = viewModel.name.value,
        onNameChange = { viewModel.name.value = it },
        cityName = viewModel.cityName.value,
        onCityChange = { viewModel.cityName.value = it },
        onCitySelect = {
            viewModel.city.value = it
            viewModel.cityName.value = it.name
        },
        email = viewModel.email.value,
        onEmailChange = { viewModel.email.value = it },
        displayName = viewModel.nameInitials.value,
        error = viewModel.fieldErrors.value,
        isSaving = viewModel.isLoading.value,
        currentUser = user,
        userPicture = user?.picture?.copy(w200 = viewModel.avatarUrl.value),
        isAvatarUploading = viewModel.isSaving.value,
        suggestions = viewModel.cities.value,
        onSave = { viewModel.viewModelScope.launch { SaveProfileCoroutine(viewModel) } },
        onDiscardClick = { navController.popBackStack() },
        onProfileClick = onNavigateChangePhone,
        onAvatarClick = onNavigateChooseModal,
    )
}

/** What the service is: the app's name and a short description. */
@Composable
internal fun AboutScreen(entry: NavBackStackEntry, navController: NavController) {
    Column {
        TopAppBar(
            title = stringResource(R.string.o_stats_progress_card_way_title),
            onBackPressed = { navController.popBackStack() },
        )
        // verticalScroll comes before padding, so the 16 dp padding scrolls together with the
        // text.
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            HeadlineText(text = stringResource(R.string.app_name))
            Text(text = stringResource(R.string.profile_about_text), modifier = Modifier.padding(top = 16.dp))
        }
    }
}
