/*
 * Builds the paged invite list screen: a Scaffold with a titled top bar hosts a paging column that
 * draws each RJobInvite through JobInviteItemContent and reports taps to onInviteClick. Both the
 * placeholder and edge slots show a spinner while pages load, and when no items arrive EmptyState
 * shows a centred message. The snackbarHostState is handed to the paging column, not to the
 * Scaffold.
 */
package finances.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.paging.lazy.PagingColumn as PagingList
import ru.dravitia.mobile.core_data.data.remote.response.RJobInvite
import app.theme.Dimens
import app.chart.BodyText
import app.chart.TopAppBar as TopBar

/**
 * The bottom content padding adds Dimens.bottomBarHeight to 24dp so the last invite can scroll clear of
 * the bottom bar. The Scaffold paddingValues keep the list below the top bar.
 */
@Composable
internal fun JobInviteScreen(
    onBackPressed: () -> Unit,
    snackbarHostState: SnackbarHostState,
    lazyPagingItems: LazyPagingItems<RJobInvite>,
    onInviteClick: (RJobInvite) -> Unit,
) {
    // The Scaffold only supplies the top bar and the padding it occupies; everything below it
    // belongs to the paging column.
    Scaffold(
        topBar = {
            TopBar(
                title = stringResource(R.string.job_invite_title),
                onBackPressed = onBackPressed,
            )
        }
    ) { paddingValues ->
        PagingList(
            lazyPagingItems = lazyPagingItems,
            snackbarHostState = snackbarHostState,
            itemContent = { invite, _ ->
                JobInviteItemContent(
                    invite = invite,
                    modifier = Modifier,
                    onInviteClick = onInviteClick,
                )
            },
            noItemsContent = {
                EmptyState()
            },
            modifier = Modifier.padding(paddingValues),
            contentPadding = PaddingValues(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp,
                bottom = Dimens.bottomBarHeight + 24.dp,
            ),
            placeholderContent = {
                CircularProgressIndicator()
            },
            edgeContent = {
                CircularProgressIndicator()
            },
        )
    }
}

/**
 * Applies its own padding after any caller modifier, 56dp at the top and 28dp at the bottom, so
 * the message sits lower than the list's top edge.
 */
@Composable
internal fun EmptyState(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(start = 32.dp, top = 56.dp, end = 32.dp, bottom = 28.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // TextAlign.Center centres each wrapped line; the Column's horizontal alignment only
        // centres the text block as a whole.
        BodyText(
            text = stringResource(R.string.job_invite_empty),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * A tap anywhere on the text passes the whole invite, not an id, to onInviteClick.
 */
@Composable
private fun JobInviteContent(
    invite: RJobInvite,
    onInviteClick: (RJobInvite) -> Unit,
) {
    Text(
        text = "",
        modifier = Modifier.clickable { onInviteClick(invite) },
    )
}
