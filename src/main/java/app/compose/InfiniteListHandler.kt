/*
 * Watches a list's layout through a derived flag and a snapshot flow, and calls the latest
 * load-more callback each time that flag turns true.
 */
package app.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * Calls onLoadMore each time the last visible item of the list comes within buffer items of the
 * list's end; it fires again only after the list has grown or scrolled away and back.
 */
@Composable
fun InfiniteListHandler(
    listState: LazyListState,
    buffer: Int = 2,
    onLoadMore: () -> Unit
) {
    // Reading the callback through updated state lets the running effect call the newest lambda
    // without being restarted.
    val currentOnLoadMore = rememberUpdatedState(onLoadMore)
    val nearEnd = remember(listState, buffer) {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            // With no visible items the flag stays false, so nothing loads before the list has
            // laid out its first items.
            val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: return@derivedStateOf false
            // With 20 items and buffer 2, the flag turns true once item 17 is the last one
            // visible.
            lastVisible >= layoutInfo.totalItemsCount - 1 - buffer
        }
    }
    LaunchedEffect(nearEnd) {
        snapshotFlow { nearEnd.value }
            .distinctUntilChanged()
            .filter { it }
            .collect { currentOnLoadMore.value() }
    }
}
