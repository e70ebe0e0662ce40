package app.paging.lazy

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.config.BaseUrlProvider
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

/**
 * The LazyListScope configuration for paged content.
 *
 * Adds:
 * 1. The prepend slot (phPrepend) while prepending is loading
 * 2. All paged items with their keys
 * 3. The append slot (phAppend) while appending is loading
 */
internal class PagedLazyListBuilder(
    private val pagingItems: LazyPagingItems<BaseUrlProvider>,
    private val edgeContent: @Composable () -> Unit,
    private val itemContent: @Composable (BaseUrlProvider, Modifier) -> Unit,
    private val placeholderContent: @Composable (Modifier) -> Unit,
    private val modifier: Modifier
) : (LazyListScope) -> Unit {

    /**
     * Order matters: the prepend slot, then the items, then the append slot, so the loading
     * indicators sit at the edges.
     */
    override fun invoke(scope: LazyListScope) {
        // Show prepend loading indicator if prepending is in progress
        if (pagingItems.loadState.prepend is LoadState.Loading) {
            val prependSlotContent = PrependSlot(
                content = edgeContent
            )
            // A fixed key is used; it must not collide with the item keys "placeholder_<index>" or
            // a base URL.
            scope.item(key = "phPrepend") {
                prependSlotContent(this)
            }
        }

        // Configure all paged items
        val itemsCount = pagingItems.itemCount
        // Despite its name, this supplies the item keys passed as key below, not a content type.
        val contentTypeFunction = PagedContentTypeFunction(
            pagingItems = pagingItems,
            keyLambda = ItemKeyFunction.keyLambda
        )

        val content = PagedItemsContent(
            pagingItems = pagingItems,
            itemContent = itemContent,
            placeholderContent = placeholderContent,
            placeholderModifier = modifier
        )

        // With a count of zero only the edge slots, if loading, are emitted.
        scope.items(
            count = itemsCount,
            key = contentTypeFunction
        ) { index ->
            content(this, index)
        }

        // Show append loading indicator if appending is in progress
        if (pagingItems.loadState.append is LoadState.Loading) {
            val appendSlotContent = AppendSlot(
                content = edgeContent
            )
            scope.item(key = "phAppend") {
                appendSlotContent(this)
            }
        }
    }
}
