/*
 * Connects the invites screen to its Hilt-provided view model. Events collected from the model
 * become file opening, snackbar messages and success or failure navigation. WorkmanScreen renders
 * the model's loading flag, saved state and relationship field state. Its contract and submit
 * clicks launch the model's template and save operations.
 */
package app.screens

import ui.sheet.ErrorSnackbarState
import ui.sheet.show
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.compose.composableCollect
import app.config.DownloadFileInfo
import app.ui.workman.WorkmanScreen
import app.workman.navigation.NavigateFailureRoute
import app.workman.navigation.NavigateSuccessRoute
import kotlinx.coroutines.launch
import ru.dravitia.mobile.feature_stepper.ui.vm.invitesContractTemplateClick
import ru.dravitia.mobile.feature_stepper.ui.vm.InvitesEvent
import ru.dravitia.mobile.feature_stepper.ui.vm.invitesSaveRelationships
import ru.dravitia.mobile.feature_stepper.ui.vm.InvitesViewModel

@Composable
internal fun InvitesScreenContent(
    snackbarState: ErrorSnackbarState,
    navController: NavController,
    actions: NavigateFailureRoute,
    callbacks: NavigateSuccessRoute,
    onBack: () -> Unit,
    onOpenInvite: (DownloadFileInfo) -> Unit,
) {
    // hiltViewModel takes the model from the current ViewModelStoreOwner, so the same instance
    // survives recomposition.
    val model = hiltViewModel<InvitesViewModel>()
    // Each event is handled as it is emitted; Error only shows a message and leaves the user on
    // this screen.
    composableCollect(model.events) { event ->
        when (event) {
            is InvitesEvent.DownloadFile ->
                onOpenInvite(event.file)

            is InvitesEvent.FinalFailure -> {
                snackbarState.show(event.error)
                // The snackbar is shown before the failure route runs, so the message is posted
                // before navigation leaves the screen.
                actions()
            }

            is InvitesEvent.FinalSuccess -> {
                callbacks()
            }

            is InvitesEvent.Error ->
                snackbarState.show(event.error)
        }
    }
    // Clicks launch in viewModelScope rather than a composition scope, so a started template or
    // save request keeps running if this composable leaves the composition.
    WorkmanScreen(
        onBackPressed = navController::popBackStack,
        isReadOnly = model.loading,
        workmanType = model.savedState,
        fieldState = model.relationshipState.value,
        onContractClick = { it: Int ->
            model.viewModelScope.launch(
                block = { model.invitesContractTemplateClick(it) }
            )
        },
        onHelpClick = onBack,
        onSubmitClick = { model.viewModelScope.launch(block = { model.invitesSaveRelationships() }) }
    )
}
