/*
 * Builds the welcome screen from two view models. The auth view model handles logout and supplies
 * the authorized flag. A Hilt-provided view model supplies onboarding state and the environment
 * name, and it takes environment edits. A successful edit relaunches the app's launch activity in
 * a fresh task and then ends the process. A failed edit shows a generic error snackbar.
 */
package app.auth.regcontext

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.auth.flow.EnvEditResult.EnvEditError
import app.auth.flow.EnvEditResult.EnvEditSuccess
import app.compose.LocalSnackbarHandler
import app.compose.composableCollect
import app.environment.LoginContentLayout
import auth.nav.obtainAuthViewModel
import ru.dravitia.mobile.feature_auth.ui.vm.WelcomeViewModel

/** Экран приветствия перед логином. */
@Composable
internal fun WelcomeScreenContent(
    navController: NavController,
    onJuristicClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onLoginClick: () -> Unit,
    backStackEntry: NavBackStackEntry
) {
    val context = LocalContext.current
    val snackbarState = LocalSnackbarHandler.current
    val viewModel = obtainAuthViewModel(navController, backStackEntry)
    // hiltViewModel scopes this view model to the current navigation owner, which here is the back
    // stack entry.
    val welcomeViewModel: WelcomeViewModel = hiltViewModel()

    // Runs once when the screen enters composition. It logs out only if the logout argument is
    // true; a missing bundle or argument means no logout.
    LaunchedEffect(Unit) {
        val args = backStackEntry.arguments
        if (args?.getBoolean("logout") == true) {
            viewModel.logout()
        }
    }

    welcomeViewModel.eventFlow.composableCollect { event ->
        when (event) {
            is EnvEditSuccess -> {
                val pm = context.packageManager
                // If the package has no launch intent or component, nothing starts, but the
                // process still exits.
                pm.getLaunchIntentForPackage(context.packageName)
                    ?.component
                    ?.let(Intent::makeRestartActivityTask)
                    ?.let(context::startActivity)
                // Ending the process means the relaunched activity starts in a new process, with
                // no in-memory state carried over.
                Runtime.getRuntime().exit(0)
            }

            is EnvEditError -> {
                snackbarState.showSnackbar(context.getString(R.string.error_occurred))
            }
        }
    }

    // Collecting as state recomposes the screen whenever the settings value changes.
    val envName = welcomeViewModel.settings.collectAsState().value

    // The flag passed is the negation of isAuthorized. The environment picker is shown only
    // where the settings allow changing the environment.
    LoginContentLayout(
        enabled = !viewModel.isAuthorized,
        onJuristicClick = onJuristicClick,
        onRegisterClick = onRegisterClick,
        onLoginClick = onLoginClick,
        expanded = welcomeViewModel.onboardingDone,
        envName = envName,
        onEnvNameChange = welcomeViewModel::setEnvName
    )
}
