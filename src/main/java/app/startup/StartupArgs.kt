/*
 * Reads the required checkUpdates flag from saved state and throws if it is absent.
 */
package app.startup

import androidx.lifecycle.SavedStateHandle

internal class StartupArgs(savedStateHandle: SavedStateHandle) {
    val checkUpdates: Boolean = checkNotNull(savedStateHandle["checkUpdates"])
}
