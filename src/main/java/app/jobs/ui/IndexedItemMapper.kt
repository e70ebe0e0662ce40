/*
 * Maps a position to transform(items[position]); positions outside the list throw
 * IndexOutOfBoundsException.
 */
package app.jobs.ui

internal class IndexedItemMapper(
    private val items: List<Any?>,
    private val transform: (Any?) -> Any?
) : (Int) -> Any? {

    override fun invoke(position: Int): Any? {
        val item = items[position]
        return transform(item)
    }

}
