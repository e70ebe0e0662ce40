/*
 * Composes the documents step. It obtains its view model, collects one-off events into an effect
 * handler, and renders the screen from the view model's current state.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.config.WorkmanType
import app.ui.workman.DocumentsScreen
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.composableCollect
import ru.dravitia.mobile.feature_stepper.ui.vm.DocumentsViewModel
import ui.sheet.ErrorSnackbarState

class DocumentsRoute(
    private val navController: NavController,
    private val onBack: () -> Unit,
    private val onStateChange: (saved: Boolean, type: WorkmanType) -> Unit,
    private val theme: ErrorSnackbarState,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val context = LocalContext.current
        // hiltViewModel ties the view model to this back stack entry, so it survives
        // recomposition.
        val viewModel: DocumentsViewModel = hiltViewModel()
        // Every emitted event goes to DocumentsEffectHandler along with the state-change callback,
        // the snackbar state and the current context.
        viewModel.events.composableCollect { DocumentsEffectHandler(it, onStateChange, viewModel, theme, context) }
        // The back callback is remembered per onBack so the same wrapper survives recomposition.
        // The save handler, however, is rebuilt on every composition and launches the next-step
        // job.
        DocumentsScreen(
            popBack = { navController.popBackStack() },
            loading = viewModel.loading,
            workmanType = viewModel.isSaved.value,
            fields = viewModel.formState.value,
            errors = viewModel.suggestionState.value,
            documents = viewModel.documents.value,
            onBack = remember(onBack) { CallbackInvoker2(onBack) },
            onSaveClick = GenerateDocumentsAction(viewModel)
        )
    }
}
