/*
 * Builds the invites screen from the invite list view model's paged flow. A click is reduced to
 * the invite's job id for onInviteSelected, and snackbars go through the passed-in navHost state.
 */
package feature.home.navigation2

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import finances.ui.JobInviteScreen
import ru.dravitia.mobile.feature_home.ui.vm.InviteListViewModel

/** The "home/invites" screen: the paged pending invites; a click opens the invite's job. */
@Composable
internal fun InviteListScreenComposable(
    navHost: SnackbarHostState,
    onInviteSelected: (Int) -> Unit,
    navController: NavController,
) {
    // Resolved through Hilt against the current view model owner, so the pager outlives
    // recompositions of this screen.
    val viewModel = hiltViewModel<InviteListViewModel>()
    // The back action is rebuilt only when navController changes, so recompositions pass the same
    // instance.
    JobInviteScreen(
        onBackPressed = remember(navController) { BackNavigationAction(navController) },
        snackbarHostState = navHost,
        lazyPagingItems = viewModel.invites.collectAsLazyPagingItems(),
        onInviteClick = { invite -> onInviteSelected(invite.job.id) },
    )
}
