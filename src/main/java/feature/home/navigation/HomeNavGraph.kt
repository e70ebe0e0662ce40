package feature.home.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import feature.home.navigation2.InviteListScreenComposable
import feature.home.navigation2.HomeScreenComposable
import feature.home.navigation.navigateFinances
import feature.home.navigation.navigateInvites
import feature.home.navigation.navigateJobs
import androidx.compose.material.SnackbarHostState
import app.navigation.ScreenScaffold
import app.navigation.DisplayMode
import app.edo.documents.DocumentFilter

/**
 * Registers the home destinations (the jobs list and finances follow in HomeListsNavGraph); each
 * route pattern here must match the strings built by the navigate helpers.
 */
fun NavGraphBuilder.HomeNavGraph(
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    onNavigateEdoTabs: (DocumentFilter) -> Unit,
    onNavigateJob: (Int) -> Unit,
    onNavigateFeedback: () -> Unit,
) {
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
    // The jobs and finances destinations wait in HomeListsNavGraph.kt (pending): their screens do
    // not compile yet.
}
