/*
 * Shows the filtered jobs as a paged column with dismiss and submit buttons laid over its bottom
 * edge. The list view model supplies the paging data. The sign view model holds the signing-mode
 * flag, the loading flag, the mutable list of selected jobs and an event flow whose effects go to
 * JobListSignTabEffect. In signing mode a card tap toggles its selection, and otherwise it opens
 * the job. The measured height of the button column feeds back into the list's bottom padding so
 * the last cards stay reachable.
 */
package finances.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel as viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import app.chat.bubble.JobCard
import ru.dravitia.mobile.core_data.data.remote.response.RJob
import ru.dravitia.mobile.feature_home.data.remote.request.JobListFilters
import ru.dravitia.mobile.feature_home.ui.vm.JobListViewModel
import ru.dravitia.mobile.feature_home.ui.vm.JobSignTabViewModel

@Composable
fun JobListSignTab(
    jobListFilters: JobListFilters,
    snackbarHostState: SnackbarHostState,
    onJobClick: (RJob) -> Unit,
    onNavigateDone: () -> Unit,
    onNavigateFeedback: () -> Unit,
    model: JobListViewModel = viewModel(),
    modelSign: JobSignTabViewModel = viewModel()
) {
    // remember has no key here, so the paging source is built from the filters present when the
    // tab enters composition and is kept until it leaves.
    val appPagingItems = remember { model.getJobs(jobListFilters) }
    val items = appPagingItems.collectAsLazyPagingItems()
    val context = LocalContext.current

    // Delegated reads of the view model's state make this composable recompose whenever loading or
    // signing mode changes.
    val isLoading by modelSign.isLoading
    val isSigning by modelSign.isSigning
    // Высота блока кнопок внизу, чтобы список не уходил под них
    val newCount = remember { mutableIntStateOf(0) }
    val jobSignEffect = modelSign.eventFlow
    // Keyed on the flow instance, the collector starts once, restarts only if the view model
    // exposes a different flow, and is cancelled when the tab leaves composition.
    LaunchedEffect(jobSignEffect) {
        jobSignEffect.collect { effect ->
            JobListSignTabEffect(
                effect = effect,
                snackbarHostState = snackbarHostState,
                context = context,
                onNavigateDone = onNavigateDone,
                onNavigateFeedback = onNavigateFeedback
            )
        }
    }
    val selectedItems = modelSign.selectedJobs
    // BottomCenter alignment places the button column over the lower part of the list instead of
    // below it.
    Box(contentAlignment = Alignment.BottomCenter) {

        // Bottom padding is the button block height converted from pixels to dp, plus 24 dp, plus
        // the bar height. For example, a 300 px block at density 2 adds 150 dp. onClose leaves
        // signing mode and empties the selection.
        PagingColumn(
            items = items,
            snackbarHostState = snackbarHostState,
            itemContent = { job, modifier ->
                JobCard(
                    job,
                    {
                        // The toggle checks contains before add, so this path never puts the same
                        // job in the selection twice.
                        if (isSigning) {
                            if (selectedItems.contains(job)) selectedItems.remove(job) else selectedItems.add(job)
                        } else {
                            onJobClick(job)
                        }
                    },
                    modifier.padding(vertical = 4.dp),
                    !isSigning,
                    isSigning,
                    selectedItems.contains(job),
                    {
                        // The check callback turns signing mode on first, so checking a card from
                        // normal mode starts a selection. The action built for this job then
                        // receives the callback's argument.
                        modelSign.isSigning.value = true
                        JobSignCheckedAction(modelSign, job)(it)
                    }
                )
            },
            emptyContent = { EmptyJobsStub() },
            contentPadding = PaddingValues(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp,
                bottom = with(LocalDensity.current) { newCount.intValue.toDp() } + (24.dp + BottomBarHeight)
            ),
            loadingContent = { LoadingStub() },
            errorContent = { ErrorStub() },
            onClose = {
                modelSign.isSigning.value = false
                selectedItems.clear()
            }
        )

        // After each layout, onGloballyPositioned writes the column's pixel height into newCount,
        // which recomposes the list with matching padding.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 28.dp + BottomBarHeight)
                .onGloballyPositioned { newCount.intValue = it.size.height }
        ) {
            // The buttons show only when the paging list has at least one item, and they fade in
            // and out over 300 ms.
            AnimatedVisibility(
                visible = items.itemCount > 0,
                modifier = Modifier,
                enter = fadeIn(tween(300)),
                exit = fadeOut(tween(300)),
                label = "AnimatedVisibilityFade"
            ) {
                SignTabDismissAction(
                    modelSign,
                    isSigning = isSigning,
                    isLoading = isLoading
                )
            }

            AnimatedVisibility(
                visible = items.itemCount > 0,
                modifier = Modifier,
                enter = fadeIn(tween(300)),
                exit = fadeOut(tween(300)),
                label = "AnimatedVisibilityFade"
            ) {
                // hasSelection receives the signing-mode flag. Whether anything is actually
                // selected is checked inside the submit action.
                SignTabSubmitAction(
                    modelSign,
                    items = selectedItems,
                    pagingItems = items,
                    hasSelection = isSigning,
                    isLoading = isLoading
                )
            }
        }
    }
}
