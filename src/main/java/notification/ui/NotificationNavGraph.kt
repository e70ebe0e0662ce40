/*
 * Registers the notification list screen in a navigation graph and connects its view model to the
 * screen's callbacks. The class is itself a function taking a NavGraphBuilder, so invoking it adds
 * a scaffolded route. Inside that route, the paged notifications, the current user and the loading
 * flag are read from a Hilt view model. View model events refresh the paging list, and
 * notification clicks are passed to the injected navigate or back lambdas.
 */
package notification.ui

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import app.compose.composableCollect as collectInComposition
import app.navigation.DisplayMode
import app.navigation.NavigationJob
import app.navigation.ScreenScaffold
import form.compose.NotificationsScreen
import notification.viewmodel.UiEvent
import androidx.paging.compose.collectAsLazyPagingItems
import ru.dravitia.mobile.feature_notification.ui.viewmodel.NotificationListViewModel
import androidx.compose.material.SnackbarHostState as ErrorSnackbarState

class NotificationNavGraph(
    private val state: ErrorSnackbarState,
    private val onNavigate: (jobId: Int) -> Unit,
    private val onBack: () -> Unit,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(nav: NavGraphBuilder) {
        nav.ScreenScaffold(
            displayMode = DisplayMode.Show,
            route = "notification/list",
            title = "Уведомления",
        ) { _ ->
            val viewModel = hiltViewModel<NotificationListViewModel>()
            val notifications = viewModel.notifications.collectAsLazyPagingItems()
            val currentUser by viewModel.currentUser.collectAsState()
            val isLoading by viewModel.isLoading
            // A ShowNotification event reloads the paging list from its source, so new
            // notifications appear without a manual pull to refresh.
            viewModel.eventFlow.collectInComposition { event ->
                when (event) {
                    is UiEvent.ShowNotification ->
                        notifications.refresh()
                }
            }
            // With no current user the unread count shows zero, and while the view model is
            // loading the screen content is hidden.
            NotificationsScreen(
                snackbarHostState = state,
                lazyPagingItems = notifications,
                hideContent = isLoading,
                unreadCount = currentUser?.countOfUnreadNotifications ?: 0,
                onNotificationClick = {
                    if (!it.isRead) {
                        // Only unread items are marked, so clicking an already read notification
                        // sends no mark request.
                        viewModel.markNotificationAsRead(it)
                    }
                    when (val appAction = it.appAction) {
                        is NavigationJob.NavigateJob ->
                            onNavigate(appAction.jobId)
                        is NavigationJob.NavigateProfileWorkman ->
                            onBack()
                        // A notification without an app action is marked read but keeps the user
                        // on this screen.
                        null -> {}
                    }
                },
                onReadAllClick = {
                    viewModel.reloadNotifications()
                },
                onRefresh = {
                    viewModel.refreshNotifications()
                },
            )
        }
    }
}
