/*
 * Key strings join "phItem" and the index, so index 2 gives "phItem2".
 */
package app.paging.lazy

/**
 * Keys of the placeholder rows shown while a paged list loads its first page.
 */
internal object ItemKeys {
    val contentKey: (Int) -> Any = { index -> "phItem$index" }
}
