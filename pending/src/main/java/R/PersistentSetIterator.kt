/*
 * Walks the set's linked order from the given start element, reading each element's next link from
 * the map.
 */
package R

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

internal class PersistentSetIterator<E>(
    private val map: Map<E, Links>, private var nextElement: Any?
) : Iterator<E> {

    private var index = 0

    /**
     * Iteration stops after map.size elements and never compares against Sentinel.
     */
    override fun hasNext(): Boolean {
        return index < map.size
    }

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        @Suppress("UNCHECKED_CAST")
        val nextElement = nextElement as E
        index++
        val nextLinks = map[nextElement] ?: throw ConcurrentModificationException(
            "Hash code of an element ($nextElement) has changed after it was added to the " + "persistent set."
        )
        this.nextElement = nextLinks.next
        return nextElement
    }
}
