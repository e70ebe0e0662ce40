/*
 * Content for a navigation destination that resolves an NpdCreateViewModel from the current store
 * owner and renders NpdScaffold with the view model's tax systems. The popBack flag from the
 * back-stack arguments marks API selection in the scaffold and is passed to onResult. Going next
 * logs an event for the selected system, opens its url through the activity if one is found, then
 * calls onResult.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.auth.regcontext.ViewModelResolver
import app.data.Analytics
import app.ui.workman.NpdScaffold
import app.viewmodel.ViewModelFactoryProvider
import app.viewmodel.currentViewModelStoreOwner
import app.workman.details.findActivity
import app.workman.details.openUrl
import ru.dravitia.mobile.feature_stepper.ui.vm.NpdCreateViewModel

class NpdCreateRoute(
    val navController: NavController,
    val onResult: (hasAccess: Boolean) -> Unit
) {


    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {

        val context = LocalContext.current
        // Resolution needs an owner, so composing without one fails at once with an exception.
        val owner = currentViewModelStoreOwner()
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = ViewModelFactoryProvider.factoryFor(owner)
        // Extras come from the owner's defaults when it provides them, otherwise they are empty.
        val extras = when (owner) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
        val viewModel = ViewModelResolver.resolve<NpdCreateViewModel>(
            NpdCreateViewModel::class.java, owner, factory, extras
        )
        // The flag is remembered per back-stack entry. A null arguments bundle gives null, which
        // does not equal true, so the flag is false.
        val popBack = remember(backStackEntry) {
            backStackEntry.arguments?.getBoolean("popBack") == true
        }

        NpdScaffold(
            items = viewModel.taxSystems,
            selectedTaxSystem = viewModel.selectedTaxSystem.value,
            onChangeTaxSystem = NpdCreateSetAction(viewModel),
            goNext = {
                viewModel.selectedTaxSystem.value?.let {
                    // Logging and url opening each require a non-null selection, but onResult runs
                    // even when nothing is selected.
                    Analytics.logEvent("smz_create_service", mapOf("service" to it.debugName))
                }
                viewModel.selectedTaxSystem.value?.url?.let { url ->
                    context.findActivity()?.let { activity -> activity.openUrl(url) }
                }
                onResult.invoke(popBack)
            },
            onBackClicked = navController::popBackStack,
            isAPISelected = popBack
        )
    }
}
