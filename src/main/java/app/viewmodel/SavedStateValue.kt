/*
 * Provides a saved-state entry for one value: whenever the registry saves, the value is run
 * through a Compose Saver and the result is put in a one-entry Bundle.
 */
package app.viewmodel

import android.os.Bundle
import androidx.compose.runtime.saveable.Saver
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.savedstate.SavedStateRegistry

/**
 * Saves value through converter under "value", the entry restoreOrCreate reads back; only what
 * SavedStateHandle can store is accepted.
 */
class SavedStateValue<T : Any>(
    private val converter: Saver<T, Any>,
    private val value: T,
) : SavedStateRegistry.SavedStateProvider {
    /**
     * Runs on each save of the registry. The Bundle holds the converted form, not the value, so
     * reading it back needs the same converter.
     */
    override fun saveState(): Bundle =
        bundleOf("value" to with(converter) { SavedStateValidator(SavedStateHandle).save(value) })
}
