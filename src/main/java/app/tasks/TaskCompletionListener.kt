/*
 * Resumes a suspended coroutine when a Play services Task completes. A failed task resumes it with
 * the task's exception, a cancelled task cancels it, and otherwise it resumes with the task
 * result, which may be null.
 */
package app.tasks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class TaskCompletionListener<T>(private val continuation: CancellableContinuation<T?>) :
    OnCompleteListener<T> {

    override fun onComplete(task: Task<T>) {
        val exception = task.exception
        if (exception == null) {
            // Exception is checked first. A cancelled task has no exception, and reading result on
            // a cancelled task would throw.
            if (task.isCanceled) {
                continuation.cancel(null)
            } else {
                continuation.resume(task.result)
            }
        } else {
            continuation.resumeWithException(exception)
        }
    }
}
