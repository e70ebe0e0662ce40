/*
 * A BroadcastReceiver that hands each received Intent to the callback currently held in the State.
 */
package app.compose

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State

class SystemEventReceiver(
    private val callback: State<(Intent) -> Unit>
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        callback.value(intent)
    }
}
