package app.paging.lazy

import app.config.BaseUrlProvider
import androidx.paging.compose.LazyPagingItems

/**
 * Produces the key for each paged item.
 *
 * A loaded item gets the key from [ItemKeyFunction]; an item that is not
 * loaded, or any item when there is no key function, gets "placeholder_<index>".
 */
internal class PagedContentTypeFunction(
    private val pagingItems: LazyPagingItems<BaseUrlProvider>,
    private val keyLambda: ItemKeyFunction?
) : (Int) -> Any {

    /**
     * A placeholder key changes to the loaded key once the item arrives, so that item is treated
     * as a new entry.
     */
    override fun invoke(index: Int): Any {
        // Use the key function for a loaded item,
        // otherwise a placeholder key
        return keyLambda?.let {
            // Peeking reads the current loaded state without counting as an access.
            val item = pagingItems.peek(index)
            if (item != null) {
                it(index, item)
            } else {
                "placeholder_$index"
            }
        } ?: "placeholder_$index"
    }
}
