/*
 * Renders the juristic step: it gets the Hilt view model for the current store owner, collects its
 * UI events and passes its current state to AddressFormScreen. User actions come back through
 * small callback objects: back pops the NavController, the next-step action calls onNextStepClick,
 * and the generate action fills the form with random data.
 */
package app.screens

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.compose.composableCollect
import app.forms.JuristicFieldsError
import app.forms.JuristicFormState
import app.ui.workman.AddressFormScreen
import app.workman.navigation.WorkmanPrimaryStep
import ru.dravitia.mobile.feature_stepper.ui.vm.JuristicViewModel

class JuristicScreenContent(
    private val navController: NavController,
    private val onBack: Function0<Unit>,
    private val onSubmit: WorkmanPrimaryStep,
    private val snackbar: SnackbarHostState
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        val context: Context = LocalContext.current
        // Throws when composed outside a ViewModelStoreOwner, because hiltViewModel needs one to
        // scope the view model.
        val owner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // Scoped to the owner, so every recomposition gets the same instance rather than a new
        // view model.
        val juristicViewModel: JuristicViewModel = hiltViewModel(owner)
        // Events from uiEvents go to SharedCallbackBridge, which receives onSubmit, the snackbar
        // and the context.
        composableCollect(
            juristicViewModel.uiEvents,
            null,
            SharedCallbackBridge(
                onSubmit,
                juristicViewModel,
                snackbar,
                context
            )
        )

        val handler: PopBackStackRef4 = PopBackStackRef4(navController)
        // State is read afresh on each composition and passed down as plain values.
        val bool: Boolean = juristicViewModel.loading.value
        val juristicFormState: JuristicFormState = juristicViewModel.juristicForm.value
        val juristicFieldsState: JuristicFieldsError = juristicViewModel.contactForm.value
        val pendingAction = juristicViewModel.suggestions.value
        AddressFormScreen(
            handler,
            bool,
            juristicViewModel.args,
            juristicFormState,
            juristicFieldsState,
            pendingAction,
            onBack,
            JuristicLaunchAction(
                juristicViewModel
            ),
            juristicViewModel.isEditable,
            JuristicGenerateRef(
                juristicViewModel
            )
        )
    }
}
