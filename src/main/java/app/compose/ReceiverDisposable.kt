/*
 * Unregisters the receiver from its context when the owning DisposableEffect is disposed.
 */
package app.compose

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult

 class ReceiverDisposable(
    val context: Context,
    val receiver: SystemEventReceiver
) : DisposableEffectResult {
    override fun dispose() {
        context.unregisterReceiver(receiver)
    }
}
