package app.sdk

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * OutcomeReceiver implementation that interfaces with a standard Continuation.
 * Stores the passed continuation that will receive the result of an action;
 * only the first outcome is delivered.
 */
class ContinuationOutcomeReceiver<R, E : Throwable>(
    @JvmField val continuation: Continuation<R>
) : OutcomeReceiver<R, E>, AtomicBoolean(false) {

    /**
     * compareAndSet lets only the first outcome resume; a continuation resumed twice throws, so
     * later results and errors are dropped.
     */
    override fun onError(error: E) {
        if (compareAndSet(false, true)) {
            continuation.resumeWithException(error)
        }
    }

    override fun onResult(result: R) {
        if (compareAndSet(false, true)) {
            continuation.resume(result)
        }
    }

    /**
     * The printed flag reports whether an outcome has already been delivered.
     */
    override fun toString(): String = "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"
}
