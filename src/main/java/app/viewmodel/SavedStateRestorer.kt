/*
 * Restores the value saved under key through autoSaver, or creates it if nothing was restored. It
 * then registers a provider so the same key holds this value at the next save.
 */
package app.viewmodel

import android.os.Bundle
import androidx.compose.runtime.saveable.autoSaver
import androidx.lifecycle.SavedStateHandle

fun <T: Any> restoreOrCreate(
    state: SavedStateHandle,
    key: String,
    creator: () -> T
): T {
    val converter = autoSaver<T>()
    val old = state.get<Bundle>(key)
    var object_: T? = old?.get("value")?.let { converter.restore(it) }
    if (object_ == null) {
        object_ = creator.invoke()
    }
    state.setSavedStateProvider(key, SavedStateValue(converter, object_))
    return object_
}
