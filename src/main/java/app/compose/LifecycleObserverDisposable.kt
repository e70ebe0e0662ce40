/*
 * Pairs a lifecycle with its observer so that disposing the effect removes exactly that observer
 * from that lifecycle.
 */
package app.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

 class LifecycleObserverDisposable(
    val lifecycle: Lifecycle,
    observer: LifecycleEventForwarder
) : DisposableEffectResult {
    val observer: LifecycleObserver = observer

    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
