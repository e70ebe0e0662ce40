/*
 * Groups unrelated static helpers with an analytics listener that only writes a debug line. They
 * cover coroutine Job checks and continuation reuse, Compose alignment-line lookup, copy-based
 * edits of flat arrays, null-first comparison, descriptor unwrapping, queries to the Gservices
 * provider and a strict set builder. No state is shared, and no helper calls another except
 * contextualClass, which recurses into itself.
 */
package app.screens

import analytics.AnalyticsEventListener
import anchors.AnchorScope
import anchors.Anchorable
import android.content.ContentResolver
import android.os.Bundle
import android.util.Log
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.node.LookaheadCapablePlaceable
import com.google.android.gms.internal.measurement.GservicesUris
import com.google.android.gms.internal.measurement.zzgb
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.serialization.descriptors.ContextDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.SerialDescriptorForNullable
import java.util.Collections
import java.util.Objects
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

class MiscHelpers : AnalyticsEventListener {
    override fun onAnalyticsEvent(bundle: Bundle?) {
        // Level 3 is Log.DEBUG. The bundle is ignored, so the line appears only when debug logging
        // is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    companion object {
        /**
         * Creates an active Job with no parent that runs until it is completed or cancelled.
         */
        @JvmStatic
        fun newDefaultState(): CompletableJob {
            return Job(null)
        }

        /**
         * Returns Int.MIN_VALUE when the line is unknown. A value already in measureResult wins.
         * Otherwise the child's own position for the line is shifted by the child's offset, e.g. a
         * horizontal line at 10 in a child placed at y = 4 gives 14.
         */
        @JvmStatic
        fun alignmentLinePosition(placeable: LookaheadCapablePlaceable, alignmentLine: AlignmentLine): Int {
            val child = placeable.child
            check(child != null) { "Child of $placeable cannot be null when calculating alignment line" }
            var position = Int.MIN_VALUE
            if (placeable.measureResult.alignmentLines.containsKey(alignmentLine)) {
                val value = placeable.measureResult.alignmentLines[alignmentLine]
                if (value != null) {
                    position = value
                }
            } else {
                val positionInParent = child[alignmentLine]
                if (positionInParent != Int.MIN_VALUE) {
                    // place the child so that it can report its alignment lines
                    child.isShallowPlacing = true
                    placeable.isPlacingForAlignment = true
                    placeable.replace()
                    child.isShallowPlacing = false
                    placeable.isPlacingForAlignment = false
                    val offset = if (alignmentLine is HorizontalAlignmentLine) {
                        child.position.y
                    } else {
                        child.position.x
                    }
                    position = positionInParent + offset
                }
            }
            return position
        }

        /**
         * Returns a new array two longer and leaves the input unchanged. The index may be 0 to
         * size, e.g. [a, b] at 1 with k, v gives [a, k, v, b].
         */
        @JvmStatic
        fun insertTwoElements(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
            val result = arrayOfNulls<Any?>(array.size + 2)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index + 2, index, array.size)
            result[index] = key
            result[index + 1] = value
            return result
        }

        /**
         * Inverse of insertTwoElements, e.g. [a, k, v, b] at 1 gives [a, b]. An index + 2 beyond
         * the size makes copyInto throw.
         */
        @JvmStatic
        fun removeTwoElements(index: Int, array: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any?>(array.size - 2)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index, index + 2, array.size)
            return result
        }

        @JvmStatic
        fun removeOneElement(index: Int, array: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any?>(array.size - 1)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index, index + 1, array.size)
            return result
        }

        /**
         * Null sorts first, and the same reference, including two nulls, gives 0, e.g. (null, x)
         * gives -1 and (x, null) gives 1.
         */
        @JvmStatic
        fun compareNullable(first: Comparable<Any>?, second: Comparable<Any>?): Int {
            if (first === second) {
                return 0
            }
            if (first == null) {
                return -1
            }
            if (second == null) {
                return 1
            }
            return first.compareTo(second)
        }

        /**
         * Without a Job this does nothing. A cancelled or already completed Job is inactive, so
         * either case throws.
         */
        @OptIn(InternalCoroutinesApi::class)
        @JvmStatic
        fun checkJobActive(context: CoroutineContext) {
            val job: Job? = context[Job]
            if (job != null && !job.isActive) {
                throw job.getCancellationException()
            }
        }

        /**
         * Unwraps nullable wrappers until a contextual descriptor gives its class; any other
         * descriptor yields null.
         */
        @JvmStatic
        fun contextualClass(descriptor: SerialDescriptor): KClass<*>? {
            return if (descriptor is ContextDescriptor) {
                descriptor.kClass
            } else if (descriptor is SerialDescriptorForNullable) {
                contextualClass(descriptor.original)
            } else {
                null
            }
        }

        @JvmStatic
        fun requireJob(context: CoroutineContext): Job {
            return context[Job]
                ?: throw IllegalStateException("Current context doesn't contain Job in it: $context")
        }

        /**
         * Delegates that are not dispatched get a fresh continuation in mode 1. Dispatched ones
         * reuse their cached continuation when it can be reset, and otherwise get a fresh one in
         * mode 2.
         */
        @JvmStatic
        fun <T> cancellableContinuationFor(delegate: Continuation<T>): CancellableContinuationImpl<T> {
            if (delegate !is DispatchedContinuation<T>) {
                return CancellableContinuationImpl(delegate, 1)
            }
            // reuse the continuation cached by the dispatched continuation when its state can be reset
            val reusable = delegate.claimReusableCancellableContinuation()
            if (reusable != null && reusable.resetStateReusable()) {
                return reusable
            }
            return CancellableContinuationImpl(delegate, 2)
        }

        // five bits of the index, starting at the given shift
        @JvmStatic
        fun indexSegment(index: Int, shift: Int): Int {
            // The shift applies before the mask, so the result is 0 to 31, e.g. 37 (binary 100101)
            // gives 5 at shift 0 and 1 at shift 5.
            return index shr shift and 0x1f
        }

        /**
         * A missing Job counts as active, unlike requireJob, which throws in that case.
         */
        @JvmStatic
        fun isJobActive(context: CoroutineContext): Boolean {
            val job: Job? = context[Job]
            return job?.isActive ?: true
        }

        // bit 2 of the mask means the margin was left at its default
        @JvmStatic
        fun linkAnchor(anchorable: Anchorable, anchor: AnchorScope.Anchor, margin: Float, defaultsMask: Int) {
            // For example, mask 3 zeroes the margin and mask 1 keeps it; the last argument is
            // always 0f.
            anchorable.linkTo(anchor, if ((defaultsMask and 2) != 0) 0f else margin, 0f)
        }

        /**
         * Reads column 1 of the first row, or returns null when there are no rows. A null cursor
         * throws zzgb, and use closes the cursor even when reading throws.
         */
        @JvmStatic
        @Throws(zzgb::class)
        fun queryString(resolver: ContentResolver, key: String): String? {
            val cursor = resolver.query(GservicesUris.CONTENT_URI, null, null, arrayOf(key), null)
                ?: throw zzgb("Failed to connect to GservicesProvider")
            return cursor.use {
                if (it.moveToFirst()) it.getString(1) else null
            }
        }

        @JvmStatic
        @Throws(zzgb::class)
        fun queryStrings(resolver: ContentResolver, prefixes: Array<String>): HashMap<String?, String?> {
            val cursor = resolver.query(GservicesUris.CONTENT_PREFIX_URI, null, null, prefixes, null)
                ?: throw zzgb("Failed to connect to GservicesProvider")
            return cursor.use {
                val count: Int = it.count
                // Load factor 1.0 with the row count avoids growth while filling. A key repeated
                // in a later row overwrites the earlier value.
                val map = HashMap<String?, String?>(count, 1.0f)
                while (it.moveToNext()) {
                    map[it.getString(0)] = it.getString(1)
                }
                map
            }
        }

        /**
         * Throws NullPointerException on a null and IllegalArgumentException on a repeat. The
         * result wraps a fresh set, so later changes to the array do not reach it.
         */
        @JvmStatic
        fun toUnmodifiableSet(elements: Array<out Any?>): Set<Any?> {
            val set = HashSet<Any?>(elements.size)
            for (element in elements) {
                Objects.requireNonNull(element)
                if (!set.add(element)) {
                    throw IllegalArgumentException("duplicate element: $element")
                }
            }
            return Collections.unmodifiableSet(set)
        }
    }
}
