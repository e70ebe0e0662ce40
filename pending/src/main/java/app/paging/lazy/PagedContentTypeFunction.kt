package app.paging.lazy

import app.config.BaseUrlProvider
import app.paging.core.PagingItems

/**
 * Produces the key for each paged item.
 *
 * A loaded item gets the key from [ItemKeyFunction]; an item that is not
 * loaded, or any item when there is no key function, gets "placeholder_<index>".
 */
internal class PagedContentTypeFunction(
    private val pagingItems: PagingItems<BaseUrlProvider>,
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
            // Reading the items snapshot here makes key computation depend on the current loaded
            // state.
            val item = pagingItems.items.value.get(index)
            if (item != null) {
                it(index, item)
            } else {
                "placeholder_$index"
            }
        } ?: "placeholder_$index"
    }
}
