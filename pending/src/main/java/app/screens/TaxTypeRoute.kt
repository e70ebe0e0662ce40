package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import app.auth.regcontext.ViewModelResolver
import app.compose.composableCollect
import app.config.WorkmanType
import app.inn.input.InnInputScreen
import app.viewmodel.ViewModelFactoryProvider
import app.viewmodel.currentViewModelStoreOwner
import ru.dravitia.mobile.feature_stepper.ui.vm.TaxTypeViewModel

/**
 * Content of the tax type destination: resolves [TaxTypeViewModel], forwards its events and renders the screen.
 */
class TaxTypeRoute(
    val onBack: () -> Unit,
    val onResult: (Boolean, WorkmanType?) -> Unit,
    val repository: SnackbarHostState
) {

    /**
     * Both parameters go unused here; the screen is driven entirely by the resolved view model and
     * its state values.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        navEntry: NavBackStackEntry
    ) {
        val context = LocalContext.current
        // Resolution needs a store owner, so a missing LocalViewModelStoreOwner fails fast here
        // rather than creating an unscoped view model.
        val owner = currentViewModelStoreOwner
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = ViewModelFactoryProvider.factoryFor(owner)
        // Owners that supply default creation extras pass them on to the factory; any other owner
        // gets empty extras.
        val extras = when (owner) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
        val viewModel = ViewModelResolver.resolve<TaxTypeViewModel>(
            TaxTypeViewModel::class.java, owner, factory, extras
        )

        // Every event the view model emits is handed to TaxTypeNavEffect, which reports results
        // and shows messages in the snackbar host.
        composableCollect(
            viewModel.events,
            block = TaxTypeNavEffect(onResult, viewModel, repository, context)
        )

        // Remembered against onBack, so the screen gets the same click lambda across
        // recompositions until onBack itself changes.
        val onBackClicked = remember(onBack) { { onBack.invoke() } }

        InnInputScreen(
            isLoading = viewModel.isLoading.value,
            error = viewModel.error.value,
            inputCodeHint = viewModel.taxpayerType.value,
            onChangeInput = TaxTypeSelectAction(viewModel),
            inputMessage = viewModel.taxDescription.value,
            viewType = TaxTypeInnChangeAction(viewModel),
            options = viewModel.options.value,
            onBackClicked = onBackClicked,
            onClearErrors = TaxTypeLoadAction(viewModel),
            onGenerateClicked = viewModel::onGenerateClick,
            isEditable = viewModel.isEditable
        )
    }
}
