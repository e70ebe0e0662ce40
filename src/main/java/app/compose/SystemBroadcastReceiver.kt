/*
 * Registers a BroadcastReceiver for one intent action while the composable stays in composition.
 * It forwards each matching Intent to onSystemEvent and unregisters the receiver when disposed.
 */
package app.compose

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

@Composable
fun RegisterSystemReceiver(
    systemAction: String,
    exported: Boolean = false,
    permission: String? = null,
    onSystemEvent: (Intent) -> Unit
) {
    val receiver: Context = LocalContext.current
    // Wrapped in updated state so the receiver calls the latest onSystemEvent without
    // re-registering.
    val currentSystemEventHandler = rememberUpdatedState(onSystemEvent)

    // Keyed on the context and action; a change to either unregisters the old receiver and
    // registers a new one.
    DisposableEffect(receiver, systemAction) {
        val intentFilter = IntentFilter(systemAction)
        val broadcast = SystemEventReceiver(currentSystemEventHandler)
        // 2 = RECEIVER_EXPORTED, 4 = RECEIVER_NOT_EXPORTED
        ContextCompat.registerReceiver(
            receiver, broadcast, intentFilter, permission, null,
            if (exported) 2 else 4
        )

        app.compose.ReceiverDisposable(receiver, broadcast)
    }
}
