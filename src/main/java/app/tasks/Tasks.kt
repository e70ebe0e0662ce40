package app.tasks

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor

/**
 * Suspends and awaits for completion of this [Task].
 *
 * This suspending function is cancellable: if the [Job] of the current coroutine is cancelled,
 * it will stop waiting for the [Task] and immediately resume with [CancellationException].
 *
 * This method throws an exception if the [Task] fails with an exception or
 * the task was cancelled through a [Job] cancellation if the corresponding Task.isCanceled is true.
 */
internal suspend fun <T> Task<T>.await(): T? =
    // fast path -- avoid wrapping into suspendCancellableCoroutine
    if (isComplete) {
        // A completed task is read directly; the exception takes precedence over the cancelled
        // flag, as in the listener.
        val e = exception
        if (e != null) {
            throw e
        } else {
            // The result may legitimately be null, so the cast covers the nullable declared type.
            @Suppress("UNCHECKED_CAST")
            (if (isCanceled) throw CancellationException("Task $this was cancelled normally.") else result as T)
        }
    } else {
        // The direct executor runs the listener on whichever thread completes the task, with no
        // extra thread hop.
        suspendCancellableCoroutine { cont ->
            addOnCompleteListener(
                Executor { it.run() },
                TaskCompletionListener(
                    cont
                )
            )
        }
    }
