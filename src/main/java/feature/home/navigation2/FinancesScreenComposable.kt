/*
 * Connects FinancesViewModel to FinancesScreen. The screen gets the loading flag, arguments,
 * yearly reports and tax account from the view model. Report and tax-account loads it asks for are
 * launched in the view model's scope.
 */
package feature.home.navigation2

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.viewmodel.effects.loadReport
import app.viewmodel.effects.loadTaxAccount
import finances.ui.FinancesScreen
import kotlinx.coroutines.launch
import ru.dravitia.mobile.feature_home.ui.vm.FinancesViewModel

/** The "home/finances" screen: yearly reports loaded per year on demand, and the tax account. */
@Composable
internal fun FinancesScreenComposable(
    navHost: SnackbarHostState,
    navController: NavController,
) {
    val viewModel = hiltViewModel<FinancesViewModel>()
    // The tax tab has no load of its own: its account is asked for once, when the tab is there.
    LaunchedEffect(viewModel) { if (viewModel.navArgs.hasTaxAccount) viewModel.loadTaxAccount(false) }
    // onBackPressed is remembered per NavController, so recomposition passes the same callback.
    // Loads run in viewModelScope, so they go on if the screen leaves composition. The screen's
    // force flag is passed to loadReport before the year. The tax account is always loaded without
    // force.
    FinancesScreen(
        onBackPressed = remember(navController) { BackNavigationAction(navController) },
        isRefreshing = viewModel.isLoading.value,
        args = viewModel.navArgs,
        years = viewModel.yearlyReports,
        taxAccount = viewModel.reportState.value,
        onRequestLoad = { year, force -> viewModel.viewModelScope.launch { viewModel.loadReport(force, year) } },
        onRequestTaxAccount = { viewModel.viewModelScope.launch { viewModel.loadTaxAccount(false) } },
    )
}
