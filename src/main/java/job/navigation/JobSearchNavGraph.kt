/*
 * Registers the job search flow as four routes: a results list reachable by deep link, a filter
 * sheet, a service group picker and a service picker. Each route gets a JobSearchViewModel from
 * obtainSearchViewModel, using the nav controller and its own entry. The sheet and pickers edit
 * appliedFilter and selectedServices as a draft. Only the sheet's final action copies that draft
 * into filter, which the list shows.
 */
package job.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navDeepLink
import androidx.paging.compose.collectAsLazyPagingItems
import app.navigation.ScreenScaffold as composable
import androidx.compose.material.SnackbarHostState
import filters.RJobListFilters as JobFilter
import app.jobs.ui.FilterSheet
import app.jobs.ui.JobsScreen
import app.jobs.ui.showServiceFilter
import app.jobs.ui.showServiceGroups
import app.navigation.DisplayMode
import ru.dravitia.mobile.feature_job.ui.vm.JobSearchViewModel
import app.workman.details.obtainSearchViewModel

/**
 * Callers apply it to a NavGraphBuilder; onJobSelected receives the id of the tapped job.
 */
internal class JobSearchNavGraph(
    private val baseRoute: String,
    private val navController: NavController,
    private val snackbarHostState: SnackbarHostState,
    private val onJobSelected: (Int) -> Unit,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder): Unit = with(builder) {
        composable(
            route = "search/root",
            title = "Поиск заданий",
            displayMode = DisplayMode.Show,
            deepLinks = listOf(navDeepLink(JobsDeepLinkBuilder(baseRoute))),
        ) { entry ->
            val viewModel: JobSearchViewModel = obtainSearchViewModel(navController, entry)
            val jobs = viewModel.jobs.value.collectAsLazyPagingItems()
            // Typing only updates query. The last callback copies query into the filter title,
            // turning blank text into null, so "  " clears the title.
            JobsScreen(
                snackbarHostState,
                jobs,
                viewModel.filter,
                OpenSearchFiltersAction(navController),
                { job -> onJobSelected(job.id) },
                viewModel.query,
                { viewModel.query = it },
                { viewModel.filter = viewModel.filter.copy(title = viewModel.query?.ifBlank { null }) },
            )
        }
        // Changes here go to appliedFilter, and the list's filter stays unchanged until the final
        // action below runs.
        composable("search/filters", title = "Фильтры") { entry ->
            val viewModel: JobSearchViewModel = obtainSearchViewModel(navController, entry)
            val appliedFilter = viewModel.getAppliedFilter()
            FilterSheet(
                { navController.popBackStack() },
                appliedFilter,
                { newBudget ->
                    viewModel.appliedFilter = viewModel.getAppliedFilter().copy(budget = newBudget)
                },
                viewModel.locationQuery.value,
                { viewModel.locationQuery.value = it },
                viewModel.suggestions.value,
                { selectedAccount ->
                    viewModel.appliedFilter = viewModel.getAppliedFilter().copy(account = selectedAccount)
                    // Clearing the account also empties the location text.
                    viewModel.locationQuery.value = selectedAccount?.name ?: ""
                },
                {
                    // Dropping the group also drops the chosen services, since they belong to that
                    // group.
                    viewModel.appliedFilter = viewModel.getAppliedFilter().copy(serviceGroup = null)
                    viewModel.selectedServices.clear()
                },
                openServiceGroups@{ navController.navigate("search/groups") },
                viewModel.selectedServices,
                { service, isChecked -> viewModel.setServiceSelected(service, isChecked) },
                {
                    // Reset everything except the title of the current search filter
                    viewModel.appliedFilter = JobFilter(title = viewModel.filter.title)
                },
            ) {
                // Services are copied in only when a group is set; otherwise the draft is applied
                // with its services field unchanged.
                val filter = viewModel.getAppliedFilter().run {
                    if (serviceGroup != null) {
                        copy(services = viewModel.selectedServices.toList())
                    } else {
                        this
                    }
                }
                // Committing filter before popping means the list sees the new filter when it
                // returns.
                viewModel.filter = filter
                navController.popBackStack()
            }
        }
        // Choosing a group replaces it in the draft and clears earlier selections, then opens the
        // services picker.
        composable("search/groups", title = "Выбор категории") { entry ->
            val viewModel: JobSearchViewModel = obtainSearchViewModel(navController, entry)
            showServiceGroups(
                { navController.popBackStack() },
                viewModel.sortOption.value,
            ) { group ->
                viewModel.appliedFilter = viewModel.getAppliedFilter().copy(serviceGroup = group)
                viewModel.selectedServices.clear()
                navController.navigate("search/services")
            }
        }
        // Toggles act directly on selectedServices, so they reach filter only when the sheet's
        // final action runs.
        composable("search/services", title = "Выбор сервисов") { entry ->
            val viewModel: JobSearchViewModel = obtainSearchViewModel(navController, entry)
            showServiceFilter(
                { navController.popBackStack() },
                viewModel.getAppliedFilter().serviceGroup,
                viewModel.selectedServices,
                { service, isChecked -> viewModel.setServiceSelected(service, isChecked) },
            ) {
                // The pop is non-inclusive, so it unwinds past the groups screen and leaves the
                // filter sheet on top.
                navController.popBackStack("search/filters", false)
            }
        }
    }
}
