/*
 * Holds a scaffold wrapper for the actions screen and index helpers for lists. The search maps an
 * item index to the interval whose start covers it, and the check functions throw when an index or
 * range falls outside the given size.
 */
package app.util.counter

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collection.MutableVector
import app.actions.ActionsContent
import app.actions.ActionsTopBar

@Composable
fun ScaffoldWithActions(
    onBackPressed: () -> Unit,
    onDocsPressed: () -> Unit,
    enabled: Boolean
) {
    // The enabled flag goes to both the top bar and the content, so both are enabled or disabled
    // together.
    Scaffold(
        topBar = { ActionsTopBar(onBackPressed, enabled) },
        content = { padding -> ActionsContent(onDocsPressed, enabled, padding) }
    )
}

// Returns the position of the interval that contains the given item index.
@OptIn(ExperimentalFoundationApi::class)
fun <T> binarySearchByKey(
    key: Int,
    c: MutableVector<IntervalList.Interval<T>>
): Int {
    var high = c.size - 1
    var low = 0

    // Intervals must be sorted by startIndex. For example, with starts 0, 5 and 10 and key 7, mid
    // 1 has start 5, so low becomes 2; start 10 is above 7, so index 1 is returned.
    while (low < high) {
        val mid = (high - low) / 2 + low
        val midKey = c[mid].startIndex

        if (midKey != key) {
            if (midKey >= key) {
                high = mid - 1
                continue
            }
            low = mid + 1
            // low is at most high here, so c[low] is in range.
            if (key >= c[low].startIndex) {
                continue
            }
        }
        low = mid
        break
    }
    return low
}

fun checkIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

/**
 * Unlike checkIndex, this accepts an index equal to size, the position just past the last element.
 */
fun checkPosition(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

/**
 * Bounds are checked before order, so fromIndex -1 with toIndex -2 throws
 * IndexOutOfBoundsException, not IllegalArgumentException.
 */
fun checkRange(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    } else if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}
