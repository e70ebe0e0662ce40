/*
 * Shows a job list split into category tabs, with a back button and a scrollable tab row above a
 * horizontal pager. The tab row and the pager share one pager state, so swiping moves the tab
 * indicator and tapping a tab scrolls the pager. Each page turns its index into a category filter
 * and shows a list for it. The signing page gets its own tab, whose done callback sends the pager
 * back to the all-jobs page.
 */
package finances.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.launch
import ru.dravitia.mobile.core_data.data.remote.request.JobOfferCategoryId
import ru.dravitia.mobile.core_data.data.remote.response.RJob
import ru.dravitia.mobile.feature_home.data.remote.request.JobListFilters

/**
 * The opt-in is needed because the pager and its state come from the experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun JobListScreen(
    onBackPressed: () -> Unit,
    snackbarHostState: SnackbarHostState,
    internalIndex: Int,
    initialFilter: JobOfferCategoryId,
    onJobClick: (RJob) -> Unit,
    onNavigateFeedback: () -> Unit
) {
    // The starting tab follows the filter's position; anything else opens the first tab
    val filterIndex = when (initialFilter.ordinal) {
        // Ordinals 1 to 5 keep their value as the page index, so an ordinal of 4 opens page 4;
        // ordinal 0 and any ordinal above 5 open page 0.
        1 -> 1
        2 -> 2
        3 -> 3
        4 -> 4
        5 -> 5
        else -> 0
    }

    // The titles are listed in page order, so the tab at index i shows the title of page i.
    val pageTitles = listOf(
        stringResource(2131886327),
        stringResource(2131886332),
        stringResource(2131886330),
        stringResource(2131886328),
        stringResource(2131886329),
        stringResource(2131886331)
    )

    // The page count comes from JobOfferCategoryId.entries, so it must stay equal to the six titles
    // and the six index-to-filter cases below; an extra entry would add a page with no tab.
    val pagerState = rememberPagerState(filterIndex) { JobOfferCategoryId.entries.size }

    // The scope is tied to this composition and gives the tab and done callbacks a place to run
    // the suspending scroll calls; launched scrolls stop when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    Scaffold(
        topBar = {
            Surface(elevation = AppBarDefaults.TopAppBarElevation) {
                Column {
                    IconButton(onClick = onBackPressed) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                    ScrollableTabRow(selectedTabIndex = pagerState.currentPage) {
                        // Tapping a tab animates the pager to that page, and the selected flag
                        // follows currentPage, which also changes while swiping.
                        pageTitles.forEachIndexed { index, title ->
                            Tab(
                                selected = pagerState.currentPage == index,
                                onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                                text = { Text(title) }
                            )
                        }
                    }
                }
            }
        }
    ) { paddings ->
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .padding(paddings),
        ) { index ->

            val filter = when (index) {
                // Page index and filter ordinal line up, e.g. page 4 is TO_SIGN, and the
                // opening page is chosen by ordinal; reordering the enum would break that match.
                1 -> JobOfferCategoryId.IN_PROGRESS
                2 -> JobOfferCategoryId.TO_ACCEPT
                3 -> JobOfferCategoryId.DISPUTES
                4 -> JobOfferCategoryId.TO_SIGN
                5 -> JobOfferCategoryId.FULFILLED
                else -> JobOfferCategoryId.ALL
            }

            if (filter == JobOfferCategoryId.TO_SIGN) {
                // The done callback jumps without animation to the page whose index equals the
                // ordinal of ALL, and the feedback callback is passed through unchanged.
                JobListSignTab(
                    jobListFilters = JobListFilters(internalIndex, filter),
                    snackbarHostState = snackbarHostState,
                    onJobClick = onJobClick,
                    onNavigateDone = {
                        coroutineScope.launch { pagerState.scrollToPage(JobOfferCategoryId.ALL.ordinal) }
                    },
                    onNavigateFeedback = onNavigateFeedback
                )
            } else {
                JobListTab(
                    jobListFilters = JobListFilters(internalIndex, filter),
                    snackbarHostState = snackbarHostState,
                    onJobClick = onJobClick
                )
            }
        }
    }
}
