package app.data

import app.logging.Logger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class FetchCompletionListener<T>(private val cont: CancellableContinuation<Unit>) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        Logger.log("Remote config fetched")
        // Resumes whether or not the fetch succeeded; a failing resume is ignored.
        runCatching {
            if (cont.isActive) cont.resume(Unit)
        }
    }
}
