package app.paging.lazy

import app.config.BaseUrlProvider

/**
 * Key function for a paged item: its base URL, or "item_<index>" when it has none.
 */
internal class ItemKeyFunction : (Int, BaseUrlProvider) -> String {
    /**
     * Keying by base URL keeps an item's identity across reloads; two items sharing a URL would
     * produce duplicate keys.
     */
    override fun invoke(index: Int, it: BaseUrlProvider): String = it.getBaseUrl() ?: "item_$index"

    companion object {
        /** Shared instance */
        val keyLambda = ItemKeyFunction()
    }
}
