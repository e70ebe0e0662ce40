package feature.home.navigation

import androidx.compose.material.SnackbarHostState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navArgument
import app.navigation.DisplayMode
import app.navigation.ScreenScaffold
import feature.home.navigation2.FinancesScreenComposable
import feature.home.navigation2.MaxDateNavArg
import feature.home.navigation2.MinDateNavArg
import feature.home.navigation2.TabNavArg
import feature.home.navigation2.YearsNavArg

/**
 * The home destinations of the jobs list and the finances, split from HomeNavGraph while their
 * screens wait in pending; HomeNavGraph calls this once they compile.
 */
fun NavGraphBuilder.HomeListsNavGraph(
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    onNavigateJob: (Int) -> Unit,
    onNavigateFeedback: () -> Unit,
) {
    // Placeholder names must match both navigateFinances and the navArgument names; min and max
    // arrive as millisecond values from Date.time.
    ScreenScaffold(
        route = "home/finances?min={min}&max={max}&tab={tab}&smz={smz}",
        title = "Мои финансы",
        displayMode = DisplayMode.Show,
        arguments = listOf(
            navArgument(
                name = "min",
                builder = MinDateNavArg,
            ),
            navArgument(
                name = "max",
                builder = MaxDateNavArg,
            ),
            navArgument(
                name = "tab",
                builder = YearsNavArg,
            ),
            navArgument(
                name = "smz",
                builder = TabNavArg,
            ),
        ),
        content = {
            FinancesScreenComposable(
                navHost = snackbarHostState,
                navController = navController
            )
        },
    )
}
