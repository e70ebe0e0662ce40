/*
 * An insertion-ordered persistent set. Each element is a key in a persistent hash map whose Links
 * value records the element before and after it, so the map also carries a doubly linked list.
 * first and last hold the two ends, and Sentinel stands for "no element". add appends at the tail,
 * remove unlinks an element and patches both neighbours, and iteration follows next links from
 * first.
 */
package R

import app.util.counter.Sentinel
import app.util.immutable.PersistentSet
import app.util.immutable.map.PersistentHashMap

internal class PersistentHashSet<E>(
    private val first: Any?,
    private val last: Any?,
    private val elementMap: PersistentHashMap<E, Links>
) : AbstractSet<E>(), PersistentSet<E> {

    companion object {

        val EMPTY = PersistentHashSet<Nothing>(Sentinel, Sentinel, PersistentHashMap.EMPTY)
    }

    /**
     * A duplicate returns this unchanged. Otherwise the old tail's next is rewritten to point at
     * the new element, which gets prev = last. For example, adding c to [a, b] gives b the links
     * (a, c), gives c the links (b, Sentinel), and makes c the new last.
     */
    override fun add(element: E): PersistentHashSet<E> {
        if (elementMap.containsKey(element)) {
            return this
        } else if (isEmpty()) {
            return PersistentHashSet(element, element, elementMap.put(element, Links()))
        } else {
            @Suppress("UNCHECKED_CAST")
            val lastLinks = elementMap[last as E]!!
            val mutableMap =
                elementMap.put(last, Links(prev = lastLinks.prev, next = element)).put(
                    element, Links(prev = last, next = Sentinel)
                )
            return PersistentHashSet(first, element, mutableMap)
        }
    }

    override val size: Int
        get() = elementMap.size

    override fun contains(element: E): Boolean {
        return elementMap.containsKey(element)
    }

    override fun iterator(): Iterator<E> {
        return PersistentSetIterator(elementMap, first)
    }

    fun remove(element: E): PersistentHashSet<E> {
        val links = elementMap[element] as Links?
        if (links == null) {
            return this
        }
        var mutableMap: PersistentHashMap<E, Links> = elementMap
        // The key is removed through the root node using its hash and shift 0, then wrapped in a
        // new map with size reduced by one.
        val node = mutableMap.root.remove(element.hashCode(), 0, element)
        // A new map is built only when the root node changed. A null root means the removed
        // element was the only one, so the map becomes EMPTY.
        if (mutableMap.root !== node) {
            mutableMap =
                if (node == null) PersistentHashMap.EMPTY else PersistentHashMap(
                    node, mutableMap.size - 1
                )
        }
        val prev = links.prev
        val next = links.next
        if (prev !== Sentinel) {
            @Suppress("UNCHECKED_CAST")
            val prevLinks = mutableMap[prev as E]!!
            mutableMap = mutableMap.put(prev, Links(prev = prevLinks.prev, next = next))
        }
        if (next !== Sentinel) {
            @Suppress("UNCHECKED_CAST")
            val nextLinks = mutableMap[next as E]!!
            mutableMap = mutableMap.put(next, Links(prev = prev, next = nextLinks.next))
        }
        // If the head was removed, its next becomes first. If the tail was removed, its prev
        // becomes last. Removing the only element leaves both ends as Sentinel.
        return PersistentHashSet(
            if (prev !== Sentinel) first else next, if (next !== Sentinel) last else prev, mutableMap
        )
    }
}
