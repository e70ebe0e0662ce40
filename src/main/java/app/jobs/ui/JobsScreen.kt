/*
 * Builds the jobs list screen. JobsScreen hands a paging column to JobsHeaderContent, which wraps
 * it in a Scaffold whose top bar holds the search bar with the title and filters. The Scaffold's
 * insets reach the column through the Modifier passed to content, so the list starts below the top
 * bar. Only JobItem.Job entries draw a card; other item kinds render nothing. EmptyMessage fills
 * one of the paging column's slots with two centred lines of text.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import filters.RJobListFilters
import feature.jobs.list.JobItem
import app.paging.lazy.PagingColumn as PagingLazyColumn
import app.chart.BodyText
import app.chat.bubble.JobCard
import app.chart.TitleText
import app.theme.Dimens
import ru.dravitia.mobile.core_data.data.remote.response.RJob

/**
 * A JobClickAction is built only after the item is checked to be a JobItem.Job, so its cast holds
 * for every card drawn here.
 */
@Composable
internal fun JobsScreen(
    snackbarHostState: SnackbarHostState,
    pagingItems: LazyPagingItems<JobItem>,
    filters: RJobListFilters,
    onFiltersClick: () -> Unit,
    onJobClick: (RJob) -> Unit,
    title: String,
    onTitleChanged: (String) -> Unit,
    applyTitleFilter: () -> Unit,
) {
    // Title and filter callbacks pass straight through; this screen only supplies the list body.
    JobsHeaderContent(
        filters = filters,
        onFiltersClick = onFiltersClick,
        title = title,
        onTitleChanged = onTitleChanged,
        applyTitleFilter = applyTitleFilter,
        content = { parentModifier ->
            PagingLazyColumn(
                pagingItems,
                snackbarHostState,
                { item, _ -> if (item is JobItem.Job) JobCard(item.item, JobClickAction(onJobClick, item)) },
                { EmptyMessage() },
                parentModifier,
                // extra bottom space keeps the last items above the bottom navigation bar
                PaddingValues(16.dp, 24.dp, 16.dp, Dimens.bottomBarHeight + 24.dp),
                { CircularProgressIndicator() },
                { CircularProgressIndicator() },
                { CircularProgressIndicator() },
                null,
                false,
            )
        },
    )
}

@Composable
internal fun EmptyMessage(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Free vertical space is split 1:2 between this spacer and the one below, so the text sits
        // a third of the way down. For example, 300 dp to spare gives 100 dp above and 200 dp
        // below.
        Spacer(Modifier.weight(1f))
        TitleText(stringResource(2131886526), textAlign = TextAlign.Center)
        BodyText(
            stringResource(2131886525),
            Modifier.padding(top = 16.dp),
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.weight(2f))
    }
}

@Composable
internal fun JobsHeaderContent(
    filters: RJobListFilters,
    onFiltersClick: () -> Unit,
    title: String,
    onTitleChanged: (String) -> Unit,
    applyTitleFilter: () -> Unit,
    content: @Composable (Modifier) -> Unit,
) {
    // The current focus manager is read here and handed to the search bar as a plain argument.
    val focusManager = LocalFocusManager.current
    Scaffold(
        topBar = {
            TopAppBar(elevation = AppBarDefaults.TopAppBarElevation) {
                JobsSearchBar(title, onTitleChanged, focusManager, applyTitleFilter, filters, onFiltersClick)
            }
        },
    ) { paddingValues ->
        content(Modifier.padding(paddingValues))
    }
}
