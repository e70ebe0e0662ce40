/*
 * Renders a paged list in a LazyColumn whose body crossfades between shimmer placeholders, an
 * empty-or-error screen and the loaded items. The branch is chosen from the item count, the
 * refresh load state and a count of refreshes. When the refresh state starts or stops loading, one
 * effect counts refreshes and calls onRefresh, or clears the pull-to-refresh flag when loading
 * ends. Append and prepend errors surface in a snackbar whose action calls retry, while a refresh
 * error with no items shows errorContent. Pull-to-refresh and the OnResumeEffect callback both
 * call refresh on the same LazyPagingItems.
 */
package app.paging.lazy

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.compose.OnResumeEffect
import app.config.BaseUrlProvider
import app.contract.mapThrowable
import app.ui.placeholder.shimmer
import java.util.Locale

/**
 * Items must implement BaseUrlProvider, and errorContent defaults to noItemsContent, so unless it
 * is given, a failed refresh looks the same as an empty list.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun <T : BaseUrlProvider> PagingColumn(
    lazyPagingItems: LazyPagingItems<T>,
    snackbarHostState: SnackbarHostState,
    itemContent: @Composable (item: T, modifier: Modifier) -> Unit,
    noItemsContent: @Composable (modifier: Modifier) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    headerContent: @Composable (modifier: Modifier) -> Unit = { },
    placeholderContent: @Composable (modifier: Modifier) -> Unit = { },
    edgeContent: @Composable () -> Unit = { PagingProgressBar() },
    onRefresh: (() -> Unit)? = null,
    showRetry: Boolean = true,
    errorContent: @Composable (modifier: Modifier) -> Unit = noItemsContent,
) {
    val context = LocalContext.current

    // Number of refreshes started; the shimmer is only shown while it is below 2
    var showRetryShimmer by remember { mutableIntStateOf(0) }

    // Set true by a pull gesture and false when the refresh stops loading; it is the refreshing
    // flag of the pull indicator.
    var isInitialLoad by remember { mutableStateOf(false) }

    val loadState = lazyPagingItems.loadState
    val isLoading = loadState.refresh is LoadState.Loading

    // Runs again each time isLoading flips. With showRetry false the counter stays at 0, so the
    // shimmer shows on every refresh that has no items yet.
    LaunchedEffect(isLoading) {
        if (isLoading) {
            if (showRetry) {
                showRetryShimmer += 1
            }
            onRefresh?.invoke()
        } else {
            isInitialLoad = false
        }
    }

    OnResumeEffect(false) { lazyPagingItems.refresh() }

    // Only append and prepend errors go to the snackbar; a refresh error is shown in the
    // no-content branch instead. Append is checked first when both have failed.
    val error = with(lazyPagingItems.loadState) {
        when {
            append is LoadState.Error -> (append as LoadState.Error).error
            prepend is LoadState.Error -> (prepend as LoadState.Error).error
            else -> null
        }
    }

    // Read here because stringResource is composable and cannot be called inside the
    // LaunchedEffect below.
    val retryLabel = stringResource(2131886150).uppercase(Locale.ROOT)

    // Show Snackbar for errors, its action retries the failed load
    LaunchedEffect(error) {
        if (error == null) return@LaunchedEffect
        // showSnackbar suspends until the snackbar is dismissed or acted on, so a new error value
        // cancels the wait on the old one.
        val message = mapThrowable(context, error).message
        val action = snackbarHostState.showSnackbar(message, retryLabel)
        if (action == SnackbarResult.ActionPerformed) {
            lazyPagingItems.retry()
        }
    }

    val shimmerModifier = Modifier.shimmer(true)
    val itemShimmerModifier = Modifier.shimmer(true, MaterialTheme.shapes.small)

    val pullRefreshState = rememberPullRefreshState(isInitialLoad, {
        isInitialLoad = true
        // A pull during a running refresh only raises the indicator flag; the running load clears
        // it when it finishes.
        if (!isLoading) {
            lazyPagingItems.refresh()
        }
    })

    Box(modifier = modifier.pullRefresh(pullRefreshState, true)) {
        // Example: the first refresh with 0 items makes the counter 1, giving SHOW_SHIMMER; a
        // second refresh that is still empty makes it 2, giving SHOW_NO_CONTENT. Once any item
        // exists, SHOW_CONTENT wins even while loading.
        val crossFadeState = if (isLoading && lazyPagingItems.itemCount < 1 && showRetryShimmer < 2) {
            CrossFadeState.SHOW_SHIMMER
        } else if (lazyPagingItems.itemCount < 1) {
            CrossFadeState.SHOW_NO_CONTENT
        } else {
            CrossFadeState.SHOW_CONTENT
        }

        Crossfade(targetState = crossFadeState, label = "PagingCrossFade") { state ->
            when (state) {
                CrossFadeState.SHOW_SHIMMER -> {
                    // Scrolling is off so the fixed header and ten placeholders stay in place.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = contentPadding,
                        userScrollEnabled = false
                    ) {
                        item { headerContent(shimmerModifier) }
                        items(10, key = { "phItem$it" }) { placeholderContent(itemShimmerModifier) }
                    }
                }
                CrossFadeState.SHOW_NO_CONTENT -> {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = contentPadding
                    ) {
                        // fillParentMaxSize makes this single item as large as the column's
                        // viewport.
                        item { if (loadState.refresh is LoadState.Error) errorContent(Modifier.fillParentMaxSize()) else noItemsContent(Modifier.fillParentMaxSize()) }
                    }
                }
                CrossFadeState.SHOW_CONTENT -> {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = contentPadding
                    ) {
                        // Indexing LazyPagingItems reports the accessed position to Paging, which
                        // is what triggers further page loads; a null entry is a placeholder not
                        // yet loaded.
                        items(count = lazyPagingItems.itemCount) { index ->
                            val item = lazyPagingItems[index]
                            if (item != null) {
                                itemContent(item, Modifier)
                            } else {
                                placeholderContent(itemShimmerModifier)
                            }
                        }
                        // The footer is added only while the next page is loading.
                        if (lazyPagingItems.loadState.append is LoadState.Loading) {
                            item { edgeContent() }
                        }
                    }
                }
            }
        }

        PullRefreshIndicator(isInitialLoad, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}

/**
 * Draws a centred 48 dp spinner in the primary colour with vertical padding; it is the default
 * edgeContent footer.
 */
@Composable
fun PagingProgressBar() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(48.dp),
            color = MaterialTheme.colorScheme.primary
        )
    }
}
