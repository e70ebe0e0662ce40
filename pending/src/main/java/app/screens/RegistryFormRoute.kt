package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.e_2
import org.koin.androidx.compose.koinViewModel
import ru.dravitia.mobile.feature_stepper.ui.vm.RegistryFormViewModel
import ui.sheet.ErrorSnackbarState

/**
 * Registry form destination: reads the popBack argument, handles form events and draws the form.
 */
class RegistryFormRoute(
    private val onResult: (DownloadFileInfo) -> Unit,
    private val navController: e_2,
    private val onBack: () -> Unit,
    private val theme: ErrorSnackbarState,
    private val onDone: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val context = LocalContext.current
        val viewModel: RegistryFormViewModel = koinViewModel()
        // Keyed on the entry, so the argument is read once per entry; if it is missing, back stays
        // disabled.
        val backEnabled = remember(backStackEntry) {
            backStackEntry.arguments?.getBoolean("popBack") ?: false
        }
        viewModel.eventFlow.composableCollect { event ->
            when (event) {
                is RegFormEvent.Error -> {
                    theme.showErrorMessage(
                        message = context.getString(event.message, event.args)
                    )
                }
                is RegFormEvent.LoadError -> {
                    theme.showErrorMessage(
                        message = AppTextWrapper(R.string.tips_error_reg_load_execute)
                    )
                }
                is RegFormEvent.ErrorMap -> {
                    theme.showErrorMap(
                        errorMap = event.map
                    )
                }
                is RegFormEvent.NavigateToDocument -> {
                    // Passes the file info up before navigating, so the document screen can find
                    // it on arrival.
                    onResult(event.documentInfo)
                    // Single-top keeps repeated events from stacking duplicate document screens.
                    navController.navigate(AppRouteNames.WorkmanDocument, SingleTopOptions)
                }
                is RegFormEvent.PopUpTo -> {
                    navController.popBackStack()
                }
                is RegFormEvent.Success, is RegFormEvent.SuccessCheckFile -> {
                    // Both success kinds leave through onBack; onDone is used only by the close
                    // button.
                    onBack()
                }
            }
        }
        AppTheme {
            RegistryFormContent(
                navController = navController,
                backEnabled = backEnabled,
                viewModel = viewModel,
                onBack = onDone,
            )()
        }
    }
}
