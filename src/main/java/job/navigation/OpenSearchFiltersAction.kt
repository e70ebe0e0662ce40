/*
 * Navigates to "search/filters" with the shared search options, so that screen is launched
 * single-top.
 */
package job.navigation

import androidx.navigation.NavController

class OpenSearchFiltersAction(private val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        navController.navigate("search/filters", NavigateSearchOptions.INSTANCE)
    }
}
