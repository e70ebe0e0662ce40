/*
 * Shows the profile form and reacts to the view model's one-off events. It gets a Hilt-scoped
 * ProfileViewModel and collects uiEvents. It reads the loading flag, the form and the selected
 * tab, and then passes them to FormScreen along with the callbacks.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.compose.composableCollect
import app.config.WorkmanType
import app.forms.NextStepResult as ProfileStatus
import ui.sheet.show
import ui.sheet.ErrorSnackbarState
import app.ui.workman.FormScreen
import ru.dravitia.mobile.feature_stepper.ui.vm.ProfileViewModel

@Composable
internal fun ProfileScreen(
    navController: NavController,
    onBackClick: () -> Unit,
    onResult: (isNextStepOn: Boolean, workmanType: WorkmanType) -> Unit,
    snackbarHost : ErrorSnackbarState
) {

    val context = LocalContext.current

    val model = hiltViewModel<ProfileViewModel>()
    // A next-step event forwards the view model's args as the workman type, with true for the
    // automatic step and false for the manual step.
    model.uiEvents.composableCollect { event ->
        when (event) {
            is ProfileStatus.NextStepAuto -> onResult(true, model.args)
            is ProfileStatus.NextStepManual -> onResult(false, model.args)
            is ProfileStatus.ErrorResult ->
                if (event.error.errors.isEmpty())
                    // An empty errors list shows the server's message, and otherwise the generic
                    // server error string is shown.
                    snackbarHost.show(event.error.message)
                else snackbarHost.show(context.getString(R.string.server_error))
        }
    }

    val loading = model.loading.value
    val form = model.profileForm.value
    val tab = model.selectedTab.value

    // The arguments are positional, so their order must match FormScreen's parameters. The first
    // is the back navigation, and onBackClick is passed separately.
    FormScreen(
        navController::popBackStack,
        loading,
        model.args,
        form,
        tab,
        onBackClick,
        model::validateForm,
        model.isEditable,
        model::onGenerateClick
    )
}
