package app.paging.lazy

import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import app.config.BaseUrlProvider
import androidx.paging.compose.LazyPagingItems

/**
 * Renders one paged item in a LazyList.
 *
 * Reads the item through the paging items, which records the access, then
 * renders the loaded item with an animated placement, or the placeholder
 * content while the item is not loaded.
 */
internal class PagedItemsContent(
    private val pagingItems: LazyPagingItems<BaseUrlProvider>,
    private val itemContent: @Composable (BaseUrlProvider, Modifier) -> Unit,
    private val placeholderContent: @Composable (Modifier) -> Unit,
    private val placeholderModifier: Modifier
) {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Reading the item records the access, so paging loads further pages as the list nears
        // the end of the loaded ones; null means the item is not loaded yet and the placeholder
        // is rendered.
        val item = pagingItems[index]
        if (item != null) {
            val itemModifier = with(scope) {
                // Placement animation needs the item scope, so it is built per item and applied
                // only to loaded items.
                Modifier.animateItemPlacement(
                    spring(stiffness = 400f, visibilityThreshold = IntOffset.VisibilityThreshold)
                )
            }
            itemContent(item, itemModifier)
        } else {
            placeholderContent(placeholderModifier)
        }
    }
}
