package feature.home.navigation2

import G.X2_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import finances.jobs.JobFilter
import finances.ui.JobListScreen
import r.D_2

internal class WorkmanScreenComposable(
    private val state: X2_2,
    private val onWorkmanChanged: (Int) -> Unit,
    private val onBack: () -> Unit,
    private val navController: NavController
) : @Composable D_2.(NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: D_2, backStackEntry: NavBackStackEntry) {
        // Read once per back stack entry, so a missing "workman" argument falls back to 0 and
        // later recompositions keep the first value.
        val workmanId = remember { backStackEntry.arguments?.getInt("workman") ?: 0 }
        val filter = remember {
            val filterName = backStackEntry.arguments?.getString("filter")
            // valueOf throws on a name that matches no JobFilter entry; only a missing argument
            // falls back to ALL.
            filterName?.let { JobFilter.valueOf(it) } ?: JobFilter.ALL
        }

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
