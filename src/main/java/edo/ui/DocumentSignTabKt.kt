/*
 * Shows a paged list of documents for one filter, with a selection mode whose state lives in the
 * sign view model as a flag plus a mutable list of chosen documents. Taps on items, the last item
 * callback and two bottom buttons all read and write that shared state. The first button switches
 * selection mode on or off. The second button either selects every loaded document or passes the
 * current selection to onSignDocuments. The button column measures its own height and feeds it
 * back into the list's bottom padding so the last rows are not hidden behind it.
 */
package edo.ui

import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import ru.dravitia.mobile.feature_edo.data.remote.response.RDocument
import ru.dravitia.mobile.feature_edo.ui.list.DocumentListViewModel
import ru.dravitia.mobile.feature_edo.ui.list.DocumentSignTabViewModel
import app.edo.documents.DocumentFilter
import app.paging.lazy.PagingColumn
import app.theme.Dimens
import app.ui.actions.FilledIconButton
import app.ui.actions.OutlinedIconButton
import edo.ui.PositiveButtonBadge

@Composable
internal fun DocumentSignTabContent(
    filter: DocumentFilter,
    snackbarHostState: SnackbarHostState,
    onDocumentClick: (RDocument) -> Unit,
    onSignDocuments: (List<RDocument>) -> Unit,
    listViewModel: DocumentListViewModel = hiltViewModel(),
    signViewModel: DocumentSignTabViewModel = hiltViewModel(),
) {
    // Kept across recompositions, so collecting it below does not rebuild the paging source each
    // time the screen recomposes.
    val pagingFlow = remember { listViewModel.documentsFor(filter) }
    val items = pagingFlow.collectAsLazyPagingItems()

    // Read once per composition, and the click lambdas below act on this captured value rather
    // than rereading the flag.
    val isMultiSelect = signViewModel.isSelected.value
    // The same list object as signViewModel.selectedDocuments, so mutating either name changes the
    // one selection.
    val selected = signViewModel.selectedDocuments

    // Measured height of the bottom buttons, keeps the list's last items above them
    val buttonsHeight = remember { mutableIntStateOf(0) }

    // Bottom-center alignment lays the button column over the lower edge of the list instead of
    // below it.
    Box(contentAlignment = Alignment.BottomCenter) {
        // The bottom padding is the measured button height converted to dp, plus 24dp, plus the
        // bottom bar height. For example, 300 px at density 3 gives 100dp + 24dp + bar. Refreshing
        // clears the selection, so documents from the old pages are not kept selected.
        PagingColumn(
            items,
            snackbarHostState,
            { item, modifier ->
                DocumentItem(
                    item,
                    {
                        // In selection mode a tap toggles membership. Removing the last selected
                        // item also leaves selection mode: one item selected, tap it, the list is
                        // empty, and the flag becomes false.
                        if (isMultiSelect) {
                            if (item in selected) selected.remove(item) else selected.add(item)
                            if (selected.isEmpty()) signViewModel.isSelected.value = false
                        } else {
                            onDocumentClick(item)
                        }
                    },
                    modifier.padding(vertical = 4.dp),
                    !isMultiSelect,
                    isMultiSelect,
                    item in selected,
                    {
                        // Turns selection mode on and adds the item only if it is absent, so
                        // calling this again on a selected item does not duplicate it.
                        signViewModel.isSelected.value = true
                        if (item !in signViewModel.selectedDocuments) signViewModel.selectedDocuments.add(item)
                    },
                )
            },
            placeholderContent = DocumentSignTabSlots.loadingContent,
            contentPadding = PaddingValues(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp,
                bottom = with(LocalDensity.current) { buttonsHeight.intValue.toDp() } + 24.dp + Dimens.bottomBarHeight,
            ),
            noItemsContent = DocumentSignTabSlots.emptyContent,
            errorContent = DocumentSignTabSlots.errorContent,
            onRefresh = {
                signViewModel.isSelected.value = false
                signViewModel.selectedDocuments.clear()
            },
        )

        // The padding modifier comes before onGloballyPositioned, so the reported height excludes
        // the bottom padding. That is why the list adds its own 24dp plus the bar height.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 28.dp + Dimens.bottomBarHeight)
                .onGloballyPositioned { buttonsHeight.intValue = it.size.height },
        ) {
            // Both buttons appear only once paging reports at least one item, fading in and out
            // over 300 ms.
            AnimatedVisibility(
                visible = items.itemCount > 0,
                modifier = Modifier,
                enter = fadeIn(tween(300)),
                exit = fadeOut(tween(300)),
                label = "AnimatedVisibilityFade",
            ) {
                // Leaving selection mode also clears the list, so reentering starts with nothing
                // chosen. Entering only sets the flag.
                OutlinedIconButton(
                    onClick = {
                        if (isMultiSelect) {
                            signViewModel.isSelected.value = false
                            signViewModel.selectedDocuments.clear()
                        } else {
                            signViewModel.isSelected.value = true
                        }
                    },
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(),
                    colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Transparent, contentColor = MaterialTheme.colors.primary),
                    content = {
                        if (isMultiSelect) {
                            Text(stringResource(2131886141).uppercase())
                        } else {
                            Text(stringResource(2131886238).uppercase())
                        }
                    },
                )
            }
            AnimatedVisibility(
                visible = items.itemCount > 0,
                modifier = Modifier,
                enter = fadeIn(tween(300)),
                exit = fadeOut(tween(300)),
                label = "AnimatedVisibilityFade",
            ) {
                // Without a non-empty selection, this enters selection mode and replaces the
                // selection with every loaded item. itemSnapshotList.items holds only the pages
                // loaded so far, without null placeholders.
                FilledIconButton(
                    onClick = {
                        if (isMultiSelect && selected.isNotEmpty()) {
                            // Passes the live selection list itself, not a snapshot of it.
                            onSignDocuments(selected)
                        } else {
                            signViewModel.isSelected.value = true
                            signViewModel.selectedDocuments.clear()
                            // The clear just before keeps items from appearing twice when some
                            // were already selected.
                            signViewModel.selectedDocuments.addAll(items.itemSnapshotList.items)
                        }
                    },
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(),
                    content = {
                        if (isMultiSelect && selected.isNotEmpty()) {
                            Text(stringResource(2131886237).uppercase())
                            PositiveButtonBadge(Modifier.padding(start = 8.dp)) {
                                // Shows how many documents would be passed to onSignDocuments.
                                Text(selected.size.toString())
                            }
                        } else {
                            Text(stringResource(2131886236).uppercase())
                            PositiveButtonBadge(Modifier.padding(start = 8.dp)) {
                                // Shows itemCount, which can count placeholders, while the
                                // select-all step above adds only loaded items.
                                Text(items.itemCount.toString())
                            }
                        }
                    },
                )
            }
        }
    }
}
