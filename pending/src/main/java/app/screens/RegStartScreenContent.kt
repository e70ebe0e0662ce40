package app.screens

import G.X2_2
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.composableCollect
import app.stepper.LaunchEvent
import app.workman.navigation.RegStartAcceptAction
import app.workman.navigation.ShowRegistryStart
import ru.dravitia.mobile.feature_stepper.ui.vm.RegistryStartViewModel

@Composable
fun RegStartScreenContent(
    onAccept: RegStartAcceptAction,
    onReject: ShowRegistryStart,
    registration: X2_2,
) {
    val model = hiltViewModel<RegistryStartViewModel>()
    // Accepting launches the form route, while a stepper launch goes to the reject route; errors
    // only show a message.
    composableCollect(model.eventFlow) { event ->
        when (event) {
            is LaunchEvent.Error -> {
                registration.b(event.message)
            }
            is LaunchEvent.LaunchForm -> {
                onAccept()
            }
            is LaunchEvent.LaunchStepper -> {
                onReject()
            }
        }
    }
    // Loading state is read from the view model on each recomposition.
    RegistryStart(
        onAccept = model::onAcceptClick,
        onReject = model::onRejectClick,
        isLoading = model.isLoading.value
    )
}
