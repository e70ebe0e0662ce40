package app.paging.lazy

import android.util.Log
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import app.config.BaseUrlProvider
import app.paging.core.PagingItems
import com.google.android.gms.internal.measurement.R1_2

/**
 * Renders one paged item in a LazyList.
 *
 * Records the access on the paging state, then renders the loaded item
 * with an animated placement, or the placeholder content while the item
 * is not loaded.
 */
internal class PagedItemsContent(
    private val pagingItems: PagingItems<BaseUrlProvider>,
    private val itemContent: @Composable (BaseUrlProvider, Modifier) -> Unit,
    private val placeholderContent: @Composable (Modifier) -> Unit,
    private val placeholderModifier: Modifier
) {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Access is recorded before the bounds check, so an out-of-range index still updates
        // lastIndex and notifies the listener.
        val itemsState = pagingItems.state
        // Record the accessed index
        itemsState.accessing = true
        itemsState.lastIndex = index

        // Log access for debugging
        val logger = R1_2.c
        if (logger != null && logger.isLoggable(Log.VERBOSE)) {
            logger.log(Log.VERBOSE, "Accessing item index[$index]")
        }

        // Call onAccess callback
        val accessListener = itemsState.accessListener
        // The listener sees the peeked entry, which may be null for an index that is not loaded
        // yet.
        accessListener?.onAccess(itemsState.window.peek(index))

        val window = itemsState.window
        // Valid indices run from zero to one below window.size; anything else throws.
        if (index < 0 || index >= window.size) {
            throw IndexOutOfBoundsException("Index: $index, Size: ${window.size}")
        }
        // Read the loaded entry when the index falls inside the loaded range
        val loadedIndex = index - window.leadingCount
        if (loadedIndex >= 0 && loadedIndex < window.loadedCount) {
            window.getLoaded(loadedIndex)
        }

        // The rendered item comes from the items snapshot, not from the window read above; null
        // means render the placeholder.
        val item = pagingItems.items.value.get(index)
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
