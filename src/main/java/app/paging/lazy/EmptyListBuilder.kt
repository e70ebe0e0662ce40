/*
 * Fills a lazy list with a single item keyed "noContent", whose content gets a full-width modifier
 * through FillWidthItem.
 */
package app.paging.lazy

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Builds a LazyListScope holding a single full-width "noContent" item.
 */
internal class EmptyListBuilder(
    private val content: @Composable (Modifier) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val fillWidthItem = FillWidthItem(
            content = content
        )
        // The fixed key gives this lone item a stable identity across recompositions.
        scope.item(key = "noContent") {
            fillWidthItem(this)
        }
    }
}
