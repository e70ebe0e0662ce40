/*
 * Composes the registry form route. It reads the popBack argument, forwards view model events to
 * an effect handler, and draws the form inside the app theme.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.composableCollect
import app.config.DownloadFileInfo
import app.theme.colors.AppTheme
import ru.dravitia.mobile.feature_stepper.ui.vm.RegistryFormViewModel
import ui.sheet.ErrorSnackbarState

class RegistryFormRoute(
    private val onResult: (DownloadFileInfo) -> Unit,
    private val navController: NavController,
    private val onBack: () -> Unit,
    private val theme: ErrorSnackbarState,
    private val onDone: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val context = LocalContext.current
        val viewModel: RegistryFormViewModel = hiltViewModel()
        // Missing arguments or a missing key both yield false, and the value is recomputed only
        // when the back stack entry changes.
        val backEnabled = remember(backStackEntry) {
            backStackEntry.arguments?.getBoolean("popBack") ?: false
        }
        // The route's onBack and backEnabled go to the effect handler, while onDone is passed to
        // the content.
        viewModel.eventFlow.composableCollect { event ->
            RegFormEffectHandler(event, onResult, onBack, navController, theme, backEnabled, context)
        }
        AppTheme {
            // The content object is built and immediately invoked inside the theme.
            RegistryFormContent(
                navController = navController,
                backEnabled = backEnabled,
                viewModel = viewModel,
                onBack = onDone,
            )()
        }
    }
}
