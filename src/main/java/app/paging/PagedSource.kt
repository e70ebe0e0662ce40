/*
 * Contract for sources that report an item count and yield their items as a sequence.
 */
package app.paging

interface PagedSource<T: Any> {
    val count: Int
    fun load(): Sequence<T>
}
