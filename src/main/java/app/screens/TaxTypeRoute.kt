/*
 * Reads the TaxTypeViewModel's state values during composition and binds each InnInputScreen
 * callback to an action object that holds the view model. One-off events from eventFlow go to
 * TaxTypeNavEffect, together with onResult, the snackbar host state and the context. Because the
 * values are read during composition, changes to them recompose the screen.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.compose.composableCollect
import app.config.WorkmanType
import app.inn.input.InnInputScreen
import ru.dravitia.mobile.feature_stepper.ui.vm.TaxTypeViewModel

/**
 * Content of the tax type destination: resolves [TaxTypeViewModel], forwards its events and renders the screen.
 */
class TaxTypeRoute(
    val onBack: () -> Unit,
    val onResult: (Boolean, WorkmanType) -> Unit,
    val repository: SnackbarHostState
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        navEntry: NavBackStackEntry
    ) {
        val context = LocalContext.current
        // Scoped to the current view model store owner (the back-stack entry).
        val viewModel = hiltViewModel<TaxTypeViewModel>()

        viewModel.eventFlow.composableCollect(
            action = TaxTypeNavEffect(onResult, viewModel, repository, context)
        )

        // Keyed on onBack, so the same lambda is kept across recompositions until onBack changes.
        // It is passed as the help click, not as a back action.
        val onBackClicked = remember(onBack) { { onBack.invoke() } }

        InnInputScreen(
            isEditable = viewModel.isEditable,
            errorResponse = viewModel.error.value,
            taxType = viewModel.taxpayerType.value,
            onTaxTypeChange = TaxTypeSelectAction(viewModel),
            inn = viewModel.taxDescription.value,
            onInnChange = TaxTypeInnChangeAction(viewModel),
            innSuggestions = viewModel.options.value,
            onHelpClick = onBackClicked,
            onSubmitClick = TaxTypeLoadAction(viewModel),
        )
    }
}
