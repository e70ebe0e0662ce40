/*
 * Registers the four home screens on a navigation graph, each through ScreenScaffold with a route,
 * a title and a display mode. Screens move on either through NavController extension functions,
 * whose query strings must match the route patterns declared here, or through callbacks the caller
 * passes in. The same SnackbarHostState is handed to every screen.
 */
package feature.home.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import feature.home.navigation2.InviteListScreenComposable
import feature.home.navigation2.FinancesScreenComposable
import feature.home.navigation2.HomeScreenComposable
import feature.home.navigation2.MaxDateNavArg
import feature.home.navigation2.MinDateNavArg
import androidx.navigation.navArgument
import feature.home.navigation2.PeriodNavArg
import feature.home.navigation2.TabNavArg
import feature.home.navigation2.TypeFilterNavArg
import feature.home.navigation2.WorkmanScreenComposable
import feature.home.navigation2.YearsNavArg
import feature.home.navigation.navigateFinances
import feature.home.navigation.navigateInvites
import feature.home.navigation.navigateJobs
import androidx.compose.material.SnackbarHostState
import app.navigation.ScreenScaffold
import app.navigation.DisplayMode
import app.edo.documents.DocumentFilter

/**
 * Callbacks that leave this graph: EDO tabs by document filter, a job by an Int, and feedback with
 * no argument.
 */
fun NavGraphBuilder.HomeNavGraph(
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    onNavigateEdoTabs: (DocumentFilter) -> Unit,
    onNavigateJob: (Int) -> Unit,
    onNavigateFeedback: () -> Unit,
) {
    // The home screen's back callback opens the invites list, and choosing a year category or a
    // job opens the finances or jobs route with the chosen values.
    ScreenScaffold(
        route = "home/my",
        title = "Мой Tasko",
        displayMode = DisplayMode.Show,
        content = {
            HomeScreenComposable (
                navHost = snackbarHostState,
                onBack = navController::navigateInvites,
                onFilterChange = onNavigateEdoTabs,
                onYearCategory = navController::navigateFinances,
                onJobSelect = navController::navigateJobs,
            )
        },
    )

    // No arguments are declared, so navigateInvites must use this exact route with no query.
    ScreenScaffold(
        route = "home/invites",
        title = "Список приглашений",
        displayMode = DisplayMode.Show,
        content = {
            InviteListScreenComposable(
                navHost = snackbarHostState,
                onInviteSelected = onNavigateJob,
                navController = navController
            )
        },
    )
    // The value WorkmanScreenComposable returns is called with this content lambda's receiver and
    // parameter. Workman and filter values come from navigateJobs, so workman 5 arrives as
    // workman=5.
    ScreenScaffold(
        route = "home/jobs?workman={workman}&filter={filter}",
        title = "Список заданий",
        displayMode = DisplayMode.Show,
        arguments = listOf(
            navArgument(
                name = "workman",
                builder = PeriodNavArg,
            ),
            navArgument(
                name = "filter",
                builder = TypeFilterNavArg,
            ),
        ),
        content = {
            WorkmanScreenComposable (
                state = snackbarHostState,
                onWorkmanChanged = onNavigateJob ,
                onBack = onNavigateFeedback,
                navController = navController,
            )(this, it)
        },
    )

    // The placeholders must match the names navigateFinances writes; a call with min at 1000 ms
    // yields min=1000, which fills the min argument. This screen gets the NavController instead of
    // callbacks.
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
