package app.screens

import G.X2_2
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
import ru.dravitia.mobile.feature_stepper.ui.vm.InvitesContractTemplateClick
import ru.dravitia.mobile.feature_stepper.ui.vm.InvitesEvent
import ru.dravitia.mobile.feature_stepper.ui.vm.InvitesSaveRelationships
import ru.dravitia.mobile.feature_stepper.ui.vm.InvitesViewModel

@Composable
fun InvitesScreenContent(
    registration: X2_2,
    navController: NavController,
    actions: NavigateFailureRoute,
    callbacks: NavigateSuccessRoute,
    onBack: () -> Unit,
    onOpenInvite: (DownloadFileInfo) -> Unit,
) {
    // The view model is scoped by Hilt to the current navigation entry, so it survives
    // recomposition.
    val model = hiltViewModel<InvitesViewModel>()
    // Events are handled once each as collected; failure shows its message before running the
    // failure route.
    composableCollect(model.eventsFlow) { event ->
        when (event) {
            is InvitesEvent.DownloadFile ->
                onOpenInvite(event.file)

            is InvitesEvent.FinalFailure -> {
                registration.b(event.message)
                actions()
            }

            is InvitesEvent.FinalSuccess -> {
                // Success navigates without showing any message.
                callbacks()
            }

            is InvitesEvent.Error ->
                registration.b(event.message)
        }
    }
    // Contract-template clicks and saving relationships run in the view model's scope, so they
    // outlive recomposition of this screen.
    WorkmanScreen(
        onBackClick = navController::popBackStack,
        isLoading = model.loading.value,
        toolbarState = model.savedState,
        relationship = model.relationshipState.value,
        onContractTemplateClick = { it: Int ->
            model.viewModelScope.launch(
                block = { InvitesContractTemplateClick(model, it) }
            )
        },
        openAction = onBack,
        onSaveRelationships = { model.viewModelScope.launch(block = { InvitesSaveRelationships(model) }) }
    )
}
