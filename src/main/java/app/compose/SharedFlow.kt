package app.compose

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

@SuppressLint("ComposableNaming")
@Composable
fun <T> Flow<T>.composableCollect(key: String? = null, action: suspend (T) -> Unit) {
    // Restarts collection only when key changes; otherwise one collector lasts while the
    // composable stays.
    androidx.compose.runtime.LaunchedEffect(Unit, key) {
        this@composableCollect.collect(ActionCollector(action))
    }
}

/** The call form with the flow first: collects [flow] with [action] while the caller stays. */
@SuppressLint("ComposableNaming")
@Composable
@JvmName("composableCollectFlow")
fun <T> composableCollect(flow: Flow<T>, key: String? = null, action: suspend (T) -> Unit) = flow.composableCollect(key, action)
