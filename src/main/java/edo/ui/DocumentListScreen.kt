/*
 * Shows a paged list of documents for one filter. A paging flow is taken from the view model and
 * collected as LazyPagingItems, then handed to PagingColumn along with builders for items, loading
 * placeholders, the empty state and the error state. A tap on a row passes its RDocument up to the
 * caller.
 */
package edo.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import app.edo.documents.DocumentFilter
import app.paging.lazy.PagingColumn
import ru.dravitia.mobile.feature_edo.data.remote.response.RDocument
import ru.dravitia.mobile.feature_edo.ui.list.DocumentListViewModel
import app.theme.Dimens as AppSpacing

@Composable
internal fun DocumentListScreen(
    filter: DocumentFilter,
    snackbarHostState: SnackbarHostState,
    onDocumentClick: (RDocument) -> Unit,
    model: DocumentListViewModel = hiltViewModel(),
) {
    // remember has no keys, so the flow is built only on first composition and recompositions
    // reuse it. The filter is read only at that moment.
    val documents = remember { model.documentsFor(filter) }.collectAsLazyPagingItems()

    // Bottom padding adds AppSpacing.bottomBarHeight to the 24.dp used at the top, leaving room so the last
    // document is not hidden under overlaid content.
    PagingColumn(
        lazyPagingItems = documents,
        snackbarHostState = snackbarHostState,
        itemContent = { document, modifier ->
            DocumentItem(
                document = document,
                onClick = { onDocumentClick(document) },
                modifier = modifier.padding(vertical = 4.dp),
            )
        },
        placeholderContent = { DocumentPlaceholderItem(it) },
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 24.dp,
            end = 16.dp,
            bottom = AppSpacing.bottomBarHeight + 24.dp
        ),
        noItemsContent = { DocumentListEmpty(it) },
        errorContent = { DocumentListError() },
    )
}
