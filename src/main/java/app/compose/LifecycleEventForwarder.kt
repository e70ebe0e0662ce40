/*
 * Adapts a Compose State holding a lifecycle handler to a LifecycleEventObserver. An observer
 * registered once therefore always calls whichever handler is current.
 */
package app.compose

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Passes every lifecycle event to the handler the state holds at that moment.
 */
class LifecycleEventForwarder(
    private val handler: State<(owner: LifecycleOwner, event: Lifecycle.Event) -> Unit>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        handler.value(source, event)
    }
}
