/*
 * Composable for the startup route that gets the view model, starts the update check or the
 * startup action once, and maps the view model's navigation events to the six injected callbacks.
 * The launched effect may start observing updates and checks that a required drawable exists. It
 * then either hands the activity to the app update service or calls retryAction directly. Events
 * are collected while the screen is composed, and the retry screen renders the current uiState,
 * with its retry button calling retryAction again.
 */
package app.startup

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import app.compose.composableCollect
import app.logging.Logger
import app.workman.details.findActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import ru.dravitia.mobile.feature_startup.ui.StartupEvent
import ru.dravitia.mobile.feature_startup.ui.StartupViewModel
import startup.model.StartupDestination

internal class StartupScreenContent(
    private val onFirstCallback: () -> Unit,
    private val onSecondCallback: () -> Unit,
    private val onThirdCallback: () -> Unit,
    private val onFourthCallback: () -> Unit,
    private val onFifthCallback: () -> Unit,
    private val onSixthCallback: () -> Unit,
) {
    @Composable
    operator fun invoke(composable: AnimatedContentScope, it: NavBackStackEntry) {
        val appContext = LocalContext.current
        val viewModel = hiltViewModel<StartupViewModel>()
        // The effect is keyed on Unit, so it restarts only when this composable leaves and
        // re-enters composition, not on recomposition.
        LaunchedEffect(Unit) {
            if (viewModel.router.checkUpdates) {
                // This is launched in viewModelScope rather than in the effect's scope, so the
                // observation keeps running after the effect is cancelled.
                viewModel.viewModelScope.launch { viewModel.observeUpdates() }
            }
            val activity: AppCompatActivity? = appContext.findActivity()
            // A missing drawable is reported and shown as the resource error state
            if (appContext.resources.getIdentifier("img_sber_logo", "drawable", appContext.packageName) != 0) {
                // The update flow needs an activity. Without one, or when checkUpdates is false,
                // startup goes straight to retryAction.
                if (viewModel.router.checkUpdates && activity != null) {
                    viewModel.appUpdateService.onUpdateState(activity, viewModel::onAppUpdateResult)
                } else {
                    viewModel.retryAction()
                }
            } else {
                FirebaseCrashlytics.getInstance().recordException(Throwable("Resource not found, dialog showed"))
                viewModel.uiState.value = StartupState.ResourceNotFound
            }
        }
        // Both continue destinations (stepper and registry) route to the fourth callback.
        viewModel.eventFlow.composableCollect { event ->
            Logger.log("Launch action: $event")
            when (event) {
                is StartupEvent.Navigate -> when (event.destination) {
                    StartupDestination.LaunchAuth -> onFirstCallback.invoke()
                    StartupDestination.LaunchPin -> onSecondCallback.invoke()
                    StartupDestination.LaunchRegistryWorkman -> onThirdCallback.invoke()
                    StartupDestination.ContinueStepperWorkman -> onFourthCallback.invoke()
                    StartupDestination.LaunchStepper -> onFifthCallback.invoke()
                    StartupDestination.ContinueRegistryWorkman -> onFourthCallback.invoke()
                    StartupDestination.LaunchHome -> onSixthCallback.invoke()
                }
                // Nothing happens when the context does not lead to an activity.
                StartupEvent.Exit -> appContext.findActivity()?.finish()
            }
        }
        // This is a delegated read, so a new uiState value recomposes the retry screen.
        val uiState by viewModel.uiState
        StartupScreen.RetryScreen(uiState = uiState, onRetry = viewModel::retryAction)
    }
}
