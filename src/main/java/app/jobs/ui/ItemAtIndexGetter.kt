package app.jobs.ui

/**
 * Content-type lookup for a lazy list: reads the item at the index and gives no content type.
 */
private val resultClaimItemAtIndexGetter = { items: List<*> ->
    { index: Int ->
        items[index]
        // Reading items[index] throws for an out-of-range index; otherwise the result is always
        // null.
        null
    }
}
