package form.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.ui.actions.FilledIconButton as PrimaryButton
import app.chart.BodyText
import app.chart.HeadlineText
import app.paging.lazy.PagingColumn
import app.theme.Dimens as AppDimens
import ru.dravitia.mobile.feature_notification.data.remote.response.item.RNotification
import ru.dravitia.mobile.R

@Composable
fun NotificationsScreen(
    snackbarHostState: SnackbarHostState,
    lazyPagingItems: LazyPagingItems<RNotification>,
    hideContent: Boolean,
    unreadCount: Int,
    onNotificationClick: (RNotification) -> Unit,
    onReadAllClick: () -> Unit,
    onRefresh: () -> Unit,
) {
    // Measured height of the "read all" button area, used to pad the list bottom
    val listState = remember { mutableIntStateOf(0) }

    Scaffold(topBar = { NotificationsTopBar() }) { padding ->
        Box(Modifier.padding(padding), contentAlignment = Alignment.BottomCenter) {
            val bottomPadding = with(LocalDensity.current) { listState.intValue.toDp() } +
                (24.dp + AppDimens.bottomBarHeight)
            PagingColumn(
                lazyPagingItems,
                snackbarHostState,
                itemContent = { notification, itemModifier ->
                    NotificationItem(
                        notification = notification,
                        onClick = { onNotificationClick(notification) },
                        modifier = itemModifier.padding(vertical = 4.dp),
                        enabled = !notification.isRead || notification.appAction != null
                    )
                },
                placeholderContent = { LoadingState() },
                contentPadding = PaddingValues(start = 16.dp, top = 24.dp, end = 16.dp, bottom = bottomPadding),
                noItemsContent = { EmptyState() },
                errorContent = { ErrorState() },
                onRefresh = onRefresh
            )

            Box(
                Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 28.dp + AppDimens.bottomBarHeight)
                    .onSizeChanged { listState.intValue = it.height }
            ) {
                AnimatedVisibility(
                    visible = unreadCount > 0,
                    enter = fadeIn(tween(300)),
                    exit = fadeOut(tween(300)),
                    label = "AnimatedVisibilityFade"
                ) {
                    PrimaryButton(
                        onClick = onReadAllClick,
                        modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                        enabled = !hideContent
                    ) { ReadAllLabel() }
                }
            }
        }
    }
}

@Composable
fun ErrorState(modifier: Modifier = Modifier) {
    Column(
        modifier.padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HeadlineText(
            text = stringResource(R.string.messages_states_loading_failure),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        BodyText(
            text = stringResource(R.string.messages_states_loading_failure_hint),
            modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
            textAlign = TextAlign.Center
        )
    }
}
