/*
 * Collects standalone helpers used across the module: text-layout line mapping, small list
 * constructors, navigation argument typing, okio socket and stream adapters, URI encoding and a
 * process listing. One group of accessors treats an IntArray as a table of five-int group records,
 * where the second int packs flag bits above a 26-bit size. slotAnchor combines a record's data
 * anchor with a count of those flags. binarySearchGroup and findInsertIndex find positions in an
 * anchor list sorted by effective location, where a negative location counts back from the end.
 * The functions share no state and each works only on its arguments.
 */
package app.ui.nav2

import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import android.os.Parcelable
import android.text.Layout
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.runtimeCheck
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import b5.s_2
import kotlin.collections.builders.ListBuilder
import okio.InputStreamSource
import okio.OutputStreamSink
import okio.RealBufferedSink
import okio.RealBufferedSource
import okio.Sink
import okio.SocketAsyncTimeout
import okio.Source
import okio.Timeout
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.net.Socket
import java.net.URLEncoder
import java.util.Collections

/**
 * Returns -1 for an empty list.
 */
fun lastIndex(list: List<*>): Int {
    return list.size - 1
}

fun adjustLineForOffset(layout: Layout?, offset: Int, after: Boolean): Int {
    if (offset <= 0) {
        return 0
    } else if (offset >= layout!!.text.length) {
        return layout.lineCount - 1
    }

    val line = layout.getLineForOffset(offset)
    val start = layout.getLineStart(line)
    val end = layout.getLineEnd(line)

    if (start != offset && end != offset) {
        return line
    } else if (start == offset) {
        return if (after) line - 1 else line
    } else {
        return if (after) line else line + 1
    }
}

/**
 * True only when the error has a cause and its message contains "getsockname failed"; an error
 * without a cause or without a message gives false.
 */
fun isGetsockNameError(e: AssertionError): Boolean {
    val message = e.message
    return (e.cause != null && message != null && message.contains("getsockname failed"))
}

/**
 * Wraps the element in an immutable one-element list; a null element is allowed.
 */
fun singletonListOf(element: Any?): List<Any?> {
    val list = Collections.singletonList(element)
    return list
}

/**
 * A non-empty vararg comes back as a fixed-size list view over the array, not a copy; no arguments
 * give the shared empty list.
 */
fun listOfArray(vararg elements: Any?): List<Any?> = if (elements.size > 0) elements.asList() else emptyList()

/**
 * Copies the elements into a new mutable ArrayList, so later changes to that list do not touch the
 * vararg array.
 */
inline fun <T> arrayListOf(vararg elements: T): ArrayList<T> = if (elements.isEmpty()) ArrayList() else ArrayList<T>(
    elements.asList()
)

/**
 * Applies the builder to a fresh NavArgumentBuilder, then uses its explicit type or, when none is
 * set, infers one from the runtime class of the default value.
 */
@Suppress("UNCHECKED_CAST")
fun navArgument(
    name: String,
    builder: (NavArgumentBuilder) -> Unit
): NamedNavArgument {
    val b = NavArgumentBuilder()
    builder.invoke(b)
    val builder = b.builder
    val navType = builder.type ?: run {
        val defaultValue = builder.defaultValue
        // The order of cases matters. A null default with no type becomes StringType. Parcelable
        // arrays are tested before Serializable arrays, and Enum comes before Serializable because
        // every enum is Serializable and would otherwise get SerializableType. Any other class
        // throws IllegalArgumentException.
        when {
            defaultValue is Int -> NavType.IntType
            defaultValue is IntArray -> NavType.IntArrayType
            defaultValue is Long -> NavType.LongType
            defaultValue is LongArray -> NavType.LongArrayType
            defaultValue is Float -> NavType.FloatType
            defaultValue is FloatArray -> NavType.FloatArrayType
            defaultValue is Boolean -> NavType.BoolType
            defaultValue is BooleanArray -> NavType.BoolArrayType
            defaultValue is String || defaultValue == null -> NavType.StringType
            defaultValue is Array<*> && defaultValue.isArrayOf<String>() -> NavType.StringArrayType
            else -> if (defaultValue.javaClass.isArray
                && Parcelable::class.java.isAssignableFrom(defaultValue.javaClass.componentType!!)
            ) NavType.ParcelableArrayType(
                defaultValue.javaClass.componentType as Class<Parcelable>
            ) else if (defaultValue.javaClass.isArray
                && Serializable::class.java.isAssignableFrom(defaultValue.javaClass.componentType!!)
            ) NavType.SerializableArrayType(
                defaultValue.javaClass.componentType as Class<Serializable>
            ) else if (defaultValue is Parcelable) NavType.ParcelableType(
                defaultValue.javaClass as Class<Parcelable>
            ) else if (defaultValue is Enum<*>) NavType.EnumType(defaultValue.javaClass as Class<Enum<*>>) else if (defaultValue is Serializable) NavType.SerializableType(
                defaultValue.javaClass as Class<Serializable>
            ) else throw IllegalArgumentException("Object of type " + defaultValue.javaClass.name + " is not supported for navigation arguments.")
        }
    }

    // Nullability, the default value and whether a default was set are copied unchanged from the
    // builder.
    return NamedNavArgument(
        name, NavArgument(
            navType as NavType<Any?>,
            builder.isNullable,
            builder.defaultValue,
            builder.defaultValuePresent
        )
    )
}

/**
 * An empty input maps to the shared empty list and one element to a new immutable singleton; two
 * or more elements return the same list instance, not a copy.
 */
fun simplifyList(list: List<Any?>): List<Any?> {
    when (list.size) {
        0 -> return emptyList()
        1 -> return singletonListOf(list[0])
        else -> return list
    }
}

/**
 * The configuration value is read and dropped, but reading it ties the current composition to
 * configuration changes; the resources themselves come from the current context.
 */
@OptIn(InternalComposeApi::class)
fun Composer.currentResources(): Resources {
    consume(LocalConfiguration)
    val context = consume(LocalContext)
    return context.resources
}

/**
 * Binary search over anchors sorted by effective location, where a negative location counts as
 * sorted plus that location: with sorted 10, location -3 counts as 7. Returns the matching index,
 * or -(insertion point + 1) when the location is absent, so insertion point 2 comes back as -3.
 */
fun ArrayList<Anchor>.binarySearchGroup(location: Int, sorted: Int): Int {
    var low = 0
    var high = size - 1
    while (low <= high) {
        // The unsigned shift halves the sum without going negative if the addition overflows Int.
        val mid = (low + high).ushr(1)
        val midLoc = this[mid].location.let { if (it < 0) sorted + it else it }
        val cmp = midLoc.compareTo(location)
        if (cmp < 0)
            low = mid + 1
        else if (cmp > 0)
            high = mid - 1
        else
            return mid // key found
    }
    return -(low + 1)  // key not found
}

/**
 * Wraps the socket's output stream so every write runs under a SocketAsyncTimeout for this socket;
 * getOutputStream throws IOException when the socket is closed or not connected.
 */
@Throws(IOException::class)
fun socketSink(socket: Socket): Sink {
    val timeout = SocketAsyncTimeout(socket)
    val socketOut = socket.getOutputStream()
    val sink = OutputStreamSink(socketOut, timeout)
    return timeout.sink(sink)
}

/**
 * Same arrangement as socketSink, for reads from the socket's input stream.
 */
@Throws(IOException::class)
fun socketSource(socket: Socket): Source {
    val timeout = SocketAsyncTimeout(socket)
    val socketIn = socket.getInputStream()
    val source = InputStreamSource(socketIn, timeout)
    return timeout.source(source)
}

/**
 * A plain Timeout() sets no deadline, so reads block for as long as the stream does.
 */
fun InputStream.asSource(): InputStreamSource {
    return InputStreamSource(
        this,
        Timeout()
    )
}

fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

// Groups are stored as five ints each; the second int holds the flag bits and the node count.
internal fun IntArray.containsMark(index: Int): Boolean =
    this[index * 5 + 1] and 0x4000000 != 0

/**
 * Fifth int of the record.
 */
internal fun IntArray.dataAnchor(index: Int): Int = this[index * 5 + 4]

/**
 * Fourth int of the record; updateGroupKey writes the same position.
 */
internal fun IntArray.key(index: Int): Int = this[index * 5 + 3]

/**
 * Each flag test masks a single bit of the second int above the 26 size bits, so the size field
 * never changes a flag.
 */
internal fun IntArray.isNode(index: Int) =
    this[index * 5 + 1] and 0x40000000 != 0

internal fun IntArray.hasObjectKey(index: Int) =
    this[index * 5 + 1] and 0x20000000 != 0

internal fun IntArray.hasAux(index: Int) =
    this[index * 5 + 1] and 0x10000000 != 0

/**
 * Turns a miss from binarySearchGroup into its insertion point, so -3 becomes 2; a hit returns the
 * matching index unchanged.
 */
fun ArrayList<Anchor>.findInsertIndex(
    location: Int,
    sorted: Int
): Int {
    var i = binarySearchGroup(location, sorted)
    if (i < 0)
        i = -(i + 1) // location for the key
    return i
}

// Index of the lowest set bit, or -1 when no bit is set.
internal fun Long.trailingZeroBits(): Int {
    var x = this
    var n: Int
    // When the low 32, 16, 8 or 4 bits are all zero, their width is added to n and they are
    // shifted out, which leaves a nonzero low nibble unless the value is zero. For 0x100 only the
    // 8-bit test hits, so n becomes 8 and x becomes 1.
    if (x and 0xffffffffL == 0L) {
        n = 32; x = x shr 32
    } else {
        n = 0
    }
    if (x and 0xffffL == 0L) {
        n += 16; x = x shr 16
    }
    if (x and 0xffL == 0L) {
        n += 8; x = x shr 8
    }
    if (x and 0xfL == 0L) {
        n += 4; x = x shr 4
    }
    // The last nibble is checked bit by bit. Reaching the final else means every bit was zero, so
    // an input of 0 gives -1.
    if (x and 1L == 0L) {
        if (x and 2L != 0L) {
            n++
        } else if (x and 4L != 0L) {
            n += 2
        } else if (x and 8L != 0L) {
            n += 3
        } else {
            n = -1
        }
    }
    return n
}


/**
 * Low 26 bits of the second int.
 */
internal fun IntArray.groupSize(index: Int): Int =
    this[index * 5 + 1] and 0x3ffffff

internal fun IntArray.parentAnchor(index: Int): Int =
    this[index * 5 + 2]

/**
 * Adds to the data anchor the number of set flags among isNode, hasObjectKey and hasAux, read from
 * the bits shifted down from bit 28. With the node and aux flags set, the shift gives 5,
 * getNodeKind gives 2, and the slot anchor is the data anchor plus 2.
 */
internal fun IntArray.slotAnchor(index: Int): Int =
    this[index * 5 + 4] + (this[index * 5 + 1] shr 28).getNodeKind()

/**
 * runtimeCheck rejects negative keys before the fourth int is written.
 */
internal fun updateGroupKey(index: Int, key: Int, groups: IntArray) {
    runtimeCheck(key >= 0)
    groups[index * 5 + 3] = key
}

/**
 * Accepts sizes from 0 to 0x3fffffe and replaces only the low 26 bits, keeping the flag bits above
 * them.
 */
internal fun updateGroupSize(index: Int, value: Int, groups: IntArray) {
    runtimeCheck(value >= 0 && value < 0x3ffffff)
    groups[index * 5 + 1] =
        value or (groups[index * 5 + 1] and 0x3ffffff.inv())
}

/**
 * A transform, when given, takes priority over every other case. A null value appends the text
 * "null", and a Char is appended as a character rather than as its code.
 */
@Throws(IOException::class)
fun append(s: StringBuilder, value: Any?, transform: ((Any?)-> CharSequence)?) {
    when {
        transform != null -> s.append(transform(value))
        value == null -> s.append(null as String?)
        value is CharSequence -> s.append(value)
        value is Char -> s.append(value)
        else -> s.append(value.toString())
    }
}

/**
 * Copies the elements in the same way as arrayListOf.
 */
inline fun <T> newArrayList(vararg elements: T): ArrayList<T> = if (elements.isEmpty()) ArrayList() else ArrayList<T>(
    elements.asList()
)

/**
 * Expects ascending order; with duplicates, any matching index may be returned. Searching for 4 in
 * [1, 3, 5] moves low to 2 and high to 1, then returns -3.
 */
fun IntArray.binarySearch(element: Int): Int {
    var low = 0
    var high: Int = this.size - 1
    while (low <= high) {
        // Infix ushr binds more loosely than +, so this computes (low + high) ushr 1.
        val middle = low + high ushr 1
        val middleValue: Int = this.get(middle)
        if (element > middleValue) {
            low = middle + 1
        } else {
            if (element >= middleValue) return middle
            high = middle - 1
        }
    }

    return -(low + 1)
}

/**
 * Searches the whole list with compareValues, which orders null before any value, so the list must
 * be sorted in that order. A miss is encoded as in IntArray.binarySearch.
 */
fun ArrayList<Comparable<*>>.binarySearch(element: Comparable<*>?): Int {
    val fromIndex = 0
    val toIndex = size
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
    } else if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    } else {
        var low = fromIndex
        var high = toIndex - 1
        while (low <= high) {
            val mid = low + high ushr 1
            val midVal = get(mid)
            val comparison = compareValues(midVal, element)
            if (comparison < 0) {
                low = mid + 1
            } else {
                if (comparison <= 0) {
                    return mid
                }
                high = mid - 1
            }
        }

        return -(low + 1)
    }
}

/**
 * Each call makes a new buffered wrapper, so wrapping the same stream twice gives two independent
 * buffers.
 */
fun Sink.asFlowWrapper(): RealBufferedSink = RealBufferedSink(this)
fun Source.asMutableWrapper(): RealBufferedSource = RealBufferedSource(this)

/**
 * Seals the builder. A sublist view with a non-null backing throws IllegalStateException, and an
 * already sealed builder fails checkIsMutable. An empty result is swapped for the shared
 * ListBuilder.Empty.
 */
@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
internal inline fun <T> ListBuilder<T>.finishBuilder(): ListBuilder<T> {
    if (backing != null) throw IllegalStateException()
    checkIsMutable()
    isReadOnly = true
    return if (length > 0) this else ListBuilder.Empty as ListBuilder<T>
}

// Counts the set bits of a three-bit value.
fun Int.getNodeKind(): Int = when (this) {
    // Any value outside 0 to 6, including negatives, falls to the else branch and counts as 3.
    1 -> 1
    3 -> 2
    5 -> 2
    6 -> 2
    0 -> 0
    2 -> 1
    4 -> 1
    else -> 3
}

/**
 * Percent-encodes a string as UTF-8, using %20 for spaces and leaving `!'()~` unescaped.
 *
 * @param inputString the string to encode
 * @return the encoded string
 */
fun encodeUriComponent(inputString: String): String {
    try {
        // URLEncoder writes a space as '+' and a literal '+' as %2B, so replacing '+' changes only
        // spaces. The replacements that follow undo the escaping of the five listed characters.
        return URLEncoder.encode(inputString, "UTF-8").replace("+", "%20") // URL encoding
            .replace("%21", "!") // reverse escaping
            .replace("%27", "'").replace("%28", "(").replace("%29", ")")
            .replace("%7E", "~")
    } catch (e: UnsupportedEncodingException) {
        // Java requires every platform to support UTF-8, so this wrapping is not expected to run.
        throw RuntimeException(e)
    }

}

/**
 * Returns the index of the first '\n' at or after start, or the text length when none follows; for
 * "ab\ncd", start 0 gives 2 and start 3 gives 5.
 */
internal fun nextLineEnd(start: Int, text: String): Int {
    var terminator = start
    val limit: Int = text.length

    while (terminator < limit) {
        if (text[terminator] == '\n') {
            return terminator
        }
        terminator++
    }

    return text.length
}

/**
 * Returns the index just after the nearest '\n' before start, or 0 if there is none. For "ab\ncd",
 * start 4 gives 3, and start 3 also gives 3 because only characters before start are checked.
 */
internal fun previousLineStart(start: Int, text: String): Int {
    var separator = start
    while (separator > 0) {
        if (text[separator - 1] == '\n') {
            return separator
        }
        separator--
    }

    return 0
}

/**
 * Lists processes that share this app's uid and passes s_2 whether each process name equals the
 * app's own process name, along with its pid, importance and name. A missing ActivityManager or a
 * null process list yields an empty result.
 */
fun getRunningProcessesForUid(context: Context): ArrayList<s_2> {
    val myUid = context.applicationInfo.uid
    val myProcessName = context.applicationInfo.processName
    val list =
        ArrayList<s_2>()
    val am =
        context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    val apps = am?.runningAppProcesses ?: emptyList()
    for (app: ActivityManager.RunningAppProcessInfo? in apps) {
        if (app != null && app.uid == myUid) {
            list.add(
                s_2(
                    app.processName == myProcessName,
                    app.pid,
                    app.importance,
                    app.processName
                )
            )
        }
    }
    return list
}

/**
 * Returns an [IntRange] of the valid index values of this collection.
 */
fun <T> Collection<T>.getIndices() = IntRange(0, size - 1)
