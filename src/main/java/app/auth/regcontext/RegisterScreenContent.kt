/*
 * Composes the registration screen from the auth view model. It resets isLogin once on entry,
 * routes each emitted event to a new RegisterEventHandler, derives the name and phone error texts
 * from uiState flags, and passes the current field values and action objects to RegisterScreen.
 * Edits flow back through UpdateValueAction and UpdateSecondValueAction, and SubmitAction triggers
 * validation. The generate button is shown only when isDebugBuild is set.
 */
package app.auth.regcontext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.auth.ui.RegisterScreen
import app.compose.LocalSnackbarHandler
import auth.nav.obtainAuthViewModel
import app.compose.composableCollect as ObserveAsEvents

@Composable
internal fun RegisterScreenContent(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    onSuccess: () -> Unit,
) {
    val context = LocalContext.current
    val messageHost = LocalSnackbarHandler.current
    val viewModel = obtainAuthViewModel(navController, backStackEntry)
    // Keyed on Unit, so the reset runs on first composition and not on each recomposition.
    LaunchedEffect(Unit) {
        RegisterLoadingReset(viewModel)()
    }
    viewModel.eventFlow.ObserveAsEvents { event ->
        RegisterEventHandler(event, context, viewModel, messageHost, onSuccess)()
    }
    // An empty name and an invalid name get different messages
    val nameError = if (!viewModel.uiState.value.name) {
        null
    } else if (viewModel.name.value.isEmpty()) {
        stringResource(2131886880)
    } else {
        stringResource(2131886882)
    }
    // The phone field has a single message, shown whenever its uiState flag is set.
    val phoneError = if (!viewModel.uiState.value.phone) null else stringResource(2131886117)
    RegisterScreen(
        NavigateBackAction(navController)::invoke,
        true,
        !viewModel.isLoading(),
        viewModel.name.value,
        UpdateValueAction(viewModel)::invoke,
        nameError,
        viewModel.currentPhoneNumber(),
        UpdateSecondValueAction(viewModel)::invoke,
        phoneError,
        SubmitAction(viewModel)::invoke,
        showGenerateButton = viewModel.isDebugBuild,
        onGenerateClick = GenerateCodeAction(viewModel)::invoke,
    )
}
