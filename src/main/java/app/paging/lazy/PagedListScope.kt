/*
 * Fills a lazy list with one header item keyed "phHeader", then a fixed ten items that all share
 * one content lambda and one modifier.
 */
package app.paging.lazy

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Fills a [LazyListScope] with a header item followed by ten items.
 */
internal class PagedListScope(
    private val headerContent: @Composable (Modifier) -> Unit,
    private val headerModifier: Modifier,
    private val itemContent: @Composable (Modifier) -> Unit,
    private val itemModifier: Modifier,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item(key = "phHeader") {
            headerContent(headerModifier)
        }

        val itemsCount = 10
        // ItemKeys.contentKey supplies the key for each of the ten indices.
        val itemKeys = ItemKeys.contentKey

        scope.items(
            count = itemsCount,
            key = itemKeys
        ) {
            // The index is not read, so every one of the ten items renders the same way.
            itemContent(itemModifier)
        }
    }
}
