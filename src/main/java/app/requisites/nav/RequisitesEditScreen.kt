/*
 * Drives the form step of requisites editing. It gets the view model shared with the other edit
 * steps and reacts to its one-off events: it navigates to the confirm or OTP route, or it shows a
 * snackbar. It renders SignScreen from the view model's form, phone and code state, and submitting
 * calls validateRequisites.
 */
package app.requisites.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.compose.LocalSnackbarHandler
import app.compose.composableCollect
import requisites.ui.SignScreen
import ru.dravitia.mobile.feature_profile.ui.requisites.edit.RequisitesEditEvent

class RequisitesEditScreen(
    private val navController: NavController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Context and snackbar handler are captured here so the event handler below can format
        // strings and show messages.
        val context = LocalContext.current
        val snackbarHandler = LocalSnackbarHandler.current
        val viewModel = getRequisitesEditViewModel(navController, backStackEntry)
        // Each event from eventsState is routed to one branch: two of them navigate and two show a
        // snackbar.
        viewModel.eventsState.composableCollect { event ->
            when (event) {
                is RequisitesEditEvent.Success -> {
                    navController.navigate("profile/requisites/edit/confirm", NavigateSingleTopOptions)
                }
                is RequisitesEditEvent.OtpRequested -> {
                    navController.navigate("profile/requisites/edit/otp", NavigateRestoreStateOptions)
                }
                is RequisitesEditEvent.OtpTimeout -> {
                    // The timeout text is formatted with the view model's current resendSeconds;
                    // for example, a value of 30 is inserted into the string's format argument.
                    val msg = context.getString(
                        R.string.profile_requisites_edit_otp_timeout,
                        viewModel.resendSeconds
                    )
                    snackbarHandler.showSnackbar(msg)
                }
                is RequisitesEditEvent.Error -> {
                    // Field-level errors are shown on the form, so only a generic message goes to the snackbar
                    val errorMessage = if (event.error.errors.isEmpty()) {
                        // An empty errors list means there is no field-level detail, so the
                        // event's own message is shown as is.
                        event.error.message
                    } else {
                        context.getString(R.string.profile_requisites_edit_error)
                    }
                    snackbarHandler.showSnackbar(errorMessage)
                }
            }
        }
        // Input is disabled while isCodeEntryBlocked reports true. A back press navigates
        // single-top to the confirm route instead of popping this step.
        SignScreen(
            enabled = !viewModel.isCodeEntryBlocked(),
            workmanType = viewModel.workman,
            fieldsState = viewModel.form,
            fieldsError = viewModel.phoneState.value,
            bikSuggestions = viewModel.codeState.value,
            onSubmit = viewModel::validateRequisites,
            onBackPressed = { navController.navigate("profile/requisites/edit/confirm", NavigateSingleTopOptions) }
        )
    }
}
