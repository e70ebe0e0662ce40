/*
 * Composable destination body for a job list: it reads a workman id and an optional category
 * filter from the back-stack arguments and renders JobListScreen with them, the snackbar host, a
 * back action over the NavController and the given callbacks.
 */
package feature.home.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import ru.dravitia.mobile.core_data.data.remote.request.JobOfferCategoryId
import finances.ui.JobListScreen

internal class WorkmanScreenComposable(
    private val state: SnackbarHostState,
    private val onWorkmanChanged: (Int) -> Unit,
    private val onBack: () -> Unit,
    private val navController: NavController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Read once and kept across recompositions; a missing bundle or key gives 0, which is also
        // getInt's default for an absent key.
        val workmanId = remember { backStackEntry.arguments?.getInt("workman") ?: 0 }
        val filter = remember {
            val filterName = backStackEntry.arguments?.getString("filter")
            // valueOf throws on a name that matches no JobOfferCategoryId entry; only a missing argument
            // falls back to ALL.
            filterName?.let { JobOfferCategoryId.valueOf(it) } ?: JobOfferCategoryId.ALL
        }

        // The mapper is rebuilt only when onWorkmanChanged changes; BackNavigationAction is
        // created anew on every recomposition.
        JobListScreen(
            BackNavigationAction(navController),
            state,
            workmanId,
            filter,
            remember(onWorkmanChanged) { JobIdMapper(onWorkmanChanged) },
            onBack
        )
    }
}
