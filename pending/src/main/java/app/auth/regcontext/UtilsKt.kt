/*
 * Collects helpers used by the registration screen: bit packing into a Long, intrinsic measuring
 * of rows and columns with weighted children, lenient %s formatting, closing with suppressed
 * errors, and thin wrappers over Compose state, snapshot flows, JSON stream decoding and Play
 * Tasks. Most functions stand alone. measureIntrinsicSize reads each child's weight through
 * weightDataOf and weightOf, and requestReviewInfo suspends through runTask. The @Composable
 * wrappers must be called during composition, where remember and produceState tie their state to
 * the call site.
 */
package app.auth.regcontext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.layout.IntrinsicMeasurable
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import java.io.Closeable
import java.io.InputStream
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import layout.LayoutAxis
import layout.WeightData
import snapshots.DerivedStateListener
import snapshots.derivedStateListenersLocal
import vectors.GrowableVector

/**
 * Puts value in the upper 32 bits of the result and leaves the lower 32 bits zero, so 1 becomes
 * 0x1_0000_0000.
 */
internal fun packIntToLong(value: Int): Long {
    return value.toLong().shl(32) or (0L and 0xFFFFFFFFL)
}

/**
 * Stores the raw float bits of first in the upper half and second in the lower half. The mask on
 * second stops its sign extension from overwriting the upper half.
 */
internal fun packFloatPair(first: Float, second: Float): Long {
    val firstBits = first.toRawBits().toLong().shl(32)
    val secondBits = (second.toRawBits().toLong() and (0xffffffff))
    return firstBits or secondBits
}

// Intrinsic size of a row or column of children, some of which may be weighted
fun measureIntrinsicSize(
    children: List<IntrinsicMeasurable>,
    requestedSize: (IntrinsicMeasurable, Int) -> Int,
    otherAxisSize: (IntrinsicMeasurable, Int) -> Int,
    availableSize: Int,
    spacing: Int,
    layoutAxis: LayoutAxis,
    requestedAxis: LayoutAxis,
): Int {
    var result = 0
    // Along the layout axis the result is the children's sizes summed plus spacing. Across it, the
    // result is the largest child.
    if (layoutAxis == requestedAxis) {
        if (!children.isEmpty()) {
            var maxWeightUnit = 0
            var fixedSpace = 0
            var totalWeight = 0f
            for (index in children.indices) {
                val child = children[index]
                val weight = weightOf(weightDataOf(child))
                val size = requestedSize(child, availableSize)
                // Children with a negative weight match neither branch and are left out of the sum
                // on both axes.
                if (weight == 0f) {
                    fixedSpace += size
                } else if (weight > 0f) {
                    totalWeight += weight
                    // Each weighted child implies a size per unit of weight, and the largest unit
                    // is kept so every weighted child fits. For example, size 20 at weight 1 and
                    // size 40 at weight 2 both give a unit of 20.
                    maxWeightUnit = max(maxWeightUnit, roundToNearestInt(size / weight))
                }
            }
            // Continuing the example, adding a fixed child of 30 gives 20 * 3 + 30 = 90. With
            // spacing 4 between the three children, the result is 2 * 4 + 90 = 98.
            val weightedSpace = roundToNearestInt(maxWeightUnit * totalWeight) + fixedSpace
            result = (children.size - 1) * spacing + weightedSpace
        }
    } else if (!children.isEmpty()) {
        // Spacing is reserved first and capped at availableSize, so later subtractions from
        // availableSize start from a bounded value.
        var fixedSpace = min((children.size - 1) * spacing, availableSize)
        var totalWeight = 0f
        var crossSize = 0
        for (index in children.indices) {
            val child = children[index]
            val weight = weightOf(weightDataOf(child))
            if (weight == 0f) {
                // An unweighted child takes its preferred main size, measured with unlimited
                // space, but never more than what remains. Its cross size is then requested at
                // that main size.
                val mainSize = min(otherAxisSize(child, Int.MAX_VALUE), availableSize - fixedSpace)
                fixedSpace += mainSize
                crossSize = max(crossSize, requestedSize(child, mainSize))
            } else if (weight > 0f) {
                totalWeight += weight
            }
        }
        // Weighted children split the leftover main space in proportion to their weight. An
        // unbounded availableSize stays unbounded instead of being divided.
        val weightUnit = if (totalWeight == 0f) {
            0
        } else if (availableSize == Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            roundToNearestInt(max(availableSize - fixedSpace, 0) / totalWeight)
        }
        for (index in children.indices) {
            val child = children[index]
            val weight = weightOf(weightDataOf(child))
            if (weight > 0f) {
                // Each weighted child is asked for its cross size at its share of the main axis,
                // weightUnit * weight.
                crossSize = max(
                    crossSize,
                    requestedSize(
                        child,
                        if (weightUnit != Int.MAX_VALUE) roundToNearestInt(weightUnit * weight) else Int.MAX_VALUE,
                    ),
                )
            }
        }
        result = crossSize
    }
    return result
}

/**
 * Returns true for bytes 0x00..0x7F and 0xC0..0xFF. The signed values -128..-65 are 0x80..0xBF,
 * the UTF-8 continuation range.
 */
inline fun isNotContinuationByte(byte: Byte): Boolean {
    return byte > (-65).toByte()
}

/**
 * With no cause, an error from close propagates. With a cause, that error is attached to cause as
 * suppressed, so the original failure stays the one thrown.
 */
internal fun closeSafely(closeable: Closeable?, cause: Throwable?) = when {
    closeable == null -> Unit
    cause == null -> closeable.close()
    else -> {
        try {
            closeable.close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
    }
}

/**
 * produceState restarts the collection whenever flow, initial or context changes. Until the first
 * emission, the state holds initial.
 */
@Composable
fun <T> collectFlowAsState(
    flow: Flow<T>,
    initial: T,
    context: CoroutineContext = EmptyCoroutineContext,
): State<T> = produceState(initial, flow, context) {
    withContext(context) {
        flow.collect { value = it }
    }
}

/**
 * Seeds the state with the StateFlow's current value, so the first composition shows it without
 * waiting for collection.
 */
@Composable
fun <T> collectStateFlowAsState(flow: StateFlow<T>): State<T> =
    collectFlowAsState(flow, flow.value, EmptyCoroutineContext)

@OptIn(ExperimentalSerializationApi::class)
fun <T> decodeJsonStream(json: Json, deserializer: DeserializationStrategy<T>, stream: InputStream): T =
    json.decodeFromStream(deserializer, stream)

// Per-thread list of derived state listeners, created on first use
fun derivedStateObservers(): GrowableVector<DerivedStateListener> {
    // The new vector is stored back into derivedStateListenersLocal, so later calls share that one
    // instance.
    var observers = derivedStateListenersLocal.get()
    if (observers == null) {
        observers = GrowableVector(arrayOfNulls<DerivedStateListener>(0))
        derivedStateListenersLocal.set(observers)
    }
    return observers
}

fun <T> derivedStateWithPolicy(policy: SnapshotMutationPolicy<T>, calculation: () -> T): State<T> =
    derivedStateOf(policy, calculation)

fun <T> derivedState(calculation: () -> T): State<T> = derivedStateOf(calculation)

/**
 * Returns null when parentData is not WeightData. weightOf then treats the child as weight 0,
 * meaning unweighted.
 */
fun weightDataOf(measurable: IntrinsicMeasurable): WeightData? {
    return measurable.parentData as? WeightData
}

fun weightOf(data: WeightData?): Float {
    return data?.weight ?: 0f
}

/**
 * Replaces each %s with the next argument in order. Leftover arguments are appended in brackets,
 * and leftover placeholders stay as text. For example, ("a %s b", 1, 2) gives "a 1 b [2]".
 */
fun formatMessage(
    format: String,
    vararg args: Any?,
): String {
    val stringArgs = Array(args.size) { i ->
        val arg = args[i]
        if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                // A failing toString() is replaced by a description instead of aborting the formatting
                val objectToString = arg.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }
    // The capacity guesses 16 characters per argument, and the builder grows if that is too short.
    val builder = StringBuilder(format.length + 16 * stringArgs.size)
    var templateStart = 0
    var i = 0
    while (i < stringArgs.size) {
        val placeholderStart = format.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(format, templateStart, placeholderStart)
        builder.append(stringArgs[i])
        // Moves past the two characters of %s.
        templateStart = placeholderStart + 2
        i++
    }
    builder.append(format, templateStart, format.length)
    if (i < stringArgs.size) {
        builder.append(" [")
        builder.append(stringArgs[i++])
        while (i < stringArgs.size) {
            builder.append(", ")
            builder.append(stringArgs[i++])
        }
        builder.append(']')
    }
    return builder.toString()
}

fun <T> createMutableState(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> =
    mutableStateOf(value, policy)

@Composable
fun rememberStateHolder(): SaveableStateHolder = rememberSaveableStateHolder()

// The remembered state always holds the value of the latest composition
@Composable
fun <T> rememberLatestState(value: T): MutableState<T> {
    // remember keeps one state object across recompositions, and the write below refreshes it each
    // time. The structural policy means an equal value does not count as a change for readers.
    val state = remember { createMutableState(value, structuralEqualityPolicy()) }
    state.value = value
    return state
}

suspend fun requestReviewInfo(manager: ReviewManager): ReviewInfo =
    runTask(manager.requestReviewFlow())

/**
 * A task that has already finished resumes the coroutine at once. Otherwise the three listeners
 * resume it on success, failure or cancellation, and a canceled task cancels the coroutine instead
 * of throwing.
 */
suspend fun <T> runTask(task: Task<T>): T = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { }
    if (task.isComplete) {
        if (task.isSuccessful) {
            continuation.resume(task.result)
        } else if (task.isCanceled) {
            continuation.cancel()
        } else {
            // A complete task that is neither successful nor canceled has failed, so its exception
            // is thrown to the caller.
            continuation.resumeWithException(task.exception!!)
        }
    } else {
        task.addOnSuccessListener { continuation.resume(it) }
        task.addOnFailureListener { continuation.resumeWithException(it) }
        task.addOnCanceledListener { continuation.cancel() }
    }
}

fun <T> snapshotFlowOf(block: () -> T): Flow<T> = snapshotFlow(block)
