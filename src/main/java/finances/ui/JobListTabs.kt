/*
 * Shows the jobs of one JobListFilters as a paged list. JobListTab gets the pager from the view
 * model and hands it to PagingColumn, which wraps the app's generic paged column with the job
 * stubs. PagingColumn picks the empty or error stub from the refresh state, and it reloads a list
 * that already had items when the tab comes back. The stubs below are the shared empty, error and
 * loading bodies.
 */
package finances.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Badge
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.chat.bubble.JobCard
import app.theme.Dimens
import ru.dravitia.mobile.R as AppR
import ru.dravitia.mobile.core_data.data.remote.response.RJob
import ru.dravitia.mobile.feature_home.data.remote.request.JobListFilters
import ru.dravitia.mobile.feature_home.ui.vm.JobListViewModel

/** The bottom bar's height: lists end above it. */
internal val BottomBarHeight = Dimens.bottomBarHeight

/** One status tab of "my jobs": the jobs of its filter, paged; a click opens the job. */
@Composable
fun JobListTab(
    jobListFilters: JobListFilters,
    snackbarHostState: SnackbarHostState,
    onJobClick: (RJob) -> Unit,
    model: JobListViewModel = hiltViewModel(),
) {
    // The flow is remembered, so recompositions keep collecting the same pager rather than asking
    // getJobs again.
    val items = remember { model.getJobs(jobListFilters) }.collectAsLazyPagingItems()
    // The bottom padding is 24 dp plus BottomBarHeight, so the last card can scroll clear of the
    // bar.
    PagingColumn(
        items = items,
        snackbarHostState = snackbarHostState,
        itemContent = { job, modifier -> JobCard(job, { onJobClick(job) }, modifier.padding(vertical = 4.dp)) },
        emptyContent = { EmptyJobsStub() },
        contentPadding = PaddingValues(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp + BottomBarHeight),
        loadingContent = { LoadingStub() },
        errorContent = { ErrorStub() },
        onClose = {},
    )
}

/**
 * The job tabs' paged column: the app's [app.paging.lazy.PagingColumn], with an error text in place of the
 * empty text when the first page failed, and [onClose] run when the tab leaves the screen. A tab shown again
 * (its list cached in the view model) reloads, so jobs that changed state meanwhile, such as acts just
 * signed, move to their own tab.
 */
@Composable
fun PagingColumn(
    items: LazyPagingItems<RJob>,
    snackbarHostState: SnackbarHostState,
    itemContent: @Composable (RJob, Modifier) -> Unit,
    emptyContent: @Composable () -> Unit,
    contentPadding: PaddingValues,
    loadingContent: @Composable () -> Unit,
    errorContent: @Composable () -> Unit,
    onClose: () -> Unit,
) {
    // onClose runs once, when this column leaves composition, not on every recomposition.
    DisposableEffect(Unit) { onDispose(onClose) }
    // This is read only at the first composition. Items that already hold data at that point came
    // from the view model's cache, so the tab is being shown again.
    val shownAgain = remember { items.itemCount > 0 }
    // Keyed on Unit, so the refresh happens once per entry into composition. A first visit with 0
    // items skips it and lets the normal first load run.
    LaunchedEffect(Unit) { if (shownAgain) items.refresh() }
    // The stub is chosen at draw time: a LoadState.Error refresh picks errorContent, and any other
    // refresh state picks emptyContent.
    app.paging.lazy.PagingColumn(
        lazyPagingItems = items,
        snackbarHostState = snackbarHostState,
        itemContent = itemContent,
        noItemsContent = { if (items.loadState.refresh is LoadState.Error) errorContent() else emptyContent() },
        contentPadding = contentPadding,
        edgeContent = loadingContent,
    )
}

@Composable
fun EmptyJobsStub() = StubText(stringResource(AppR.string.home_jobs_empty))

@Composable
fun ErrorStub() = StubText(stringResource(AppR.string.home_jobs_error))

/**
 * A centred spinner for the list's edge while a page loads.
 */
@Composable
fun LoadingStub() = Box(Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) {
    CircularProgressIndicator()
}

@Composable
private fun StubText(text: String) =
    Text(text, modifier = Modifier.fillMaxWidth().padding(24.dp), textAlign = TextAlign.Center)

/** A small count badge beside a button's label. */
@Composable
fun CounterBadge(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
    Badge(modifier = modifier, content = content)
