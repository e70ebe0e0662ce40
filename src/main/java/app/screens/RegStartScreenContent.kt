/*
 * Drives the registry start screen from its view model's event flow. LaunchForm invokes onAccept,
 * LaunchStepper invokes onReject and Error shows a snackbar. ActionContentWrapper forwards both
 * button clicks to the view model and shows its loading flag.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.composableCollect
import app.stepper.LaunchEvent
import app.workman.navigation.RegStartAcceptAction
import app.workman.navigation.ShowRegistryStart
import app.ui.workman.ActionContentWrapper
import ui.sheet.ErrorSnackbarState
import ru.dravitia.mobile.feature_stepper.ui.vm.RegistryStartViewModel

@Composable
internal fun RegStartScreenContent(
    onAccept: RegStartAcceptAction,
    onReject: ShowRegistryStart,
    registration: ErrorSnackbarState,
) {
    val model = hiltViewModel<RegistryStartViewModel>()
    // The buttons do not navigate directly; navigation only happens when the model emits a launch
    // event.
    model.eventFlow.composableCollect { event ->
        when (event) {
            is LaunchEvent.Error -> {
                registration.showSnackbar(event.error)
            }
            is LaunchEvent.LaunchForm -> {
                onAccept()
            }
            is LaunchEvent.LaunchStepper -> {
                onReject()
            }
        }
    }
    ActionContentWrapper(
        onPositive = model::onAcceptClick,
        onSecondary = model::onRejectClick,
        loading = model.isLoading.value
    )
}
