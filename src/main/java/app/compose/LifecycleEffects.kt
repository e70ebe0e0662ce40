/*
 * Bridges Android lifecycle events into Compose. OnLifecycleEvent attaches a forwarding observer
 * to the current owner's lifecycle and detaches it on disposal. OnResumeEffect builds on this to
 * run a callback on ON_RESUME, optionally skipping the first resume.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

@Composable
fun OnLifecycleEvent(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) {
    // Wrapped in updated state so the observer calls the latest onEvent without being registered
    // again.
    val eventHandler = rememberUpdatedState(onEvent)
    val owner = rememberUpdatedState(LocalLifecycleOwner.current)

    // Keyed on the owner, so a new owner disposes the old observer before a fresh one is added.
    DisposableEffect(owner.value) {
        val lifecycle = owner.value.lifecycle
        val observer = LifecycleEventForwarder(eventHandler)
        lifecycle.addObserver(observer)

        LifecycleObserverDisposable(lifecycle, observer)
    }
}

@Composable
fun OnResumeEffect(
    runOnFirstResume: Boolean = true,
    onEvent: () -> Unit
) {
    val eventHandler = rememberUpdatedState(onEvent)
    val flag = rememberSaveable(init = FlagProvider)

    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // The saved flag is true only until the first resume, so only that resume can be
                // skipped, even after recreation.
                if (flag.value) {
                    flag.value = false
                    if (runOnFirstResume) eventHandler.value()
                } else {
                    eventHandler.value()
                }
            }
            else -> Unit
        }
    }
}
