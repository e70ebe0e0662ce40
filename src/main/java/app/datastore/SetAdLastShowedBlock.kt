/*
 * Edit block that always records which ad index was shown. When countsAsAction is set, it also
 * records the current launch counter as the close launch and increments the close counter.
 */
package app.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal class SetAdLastShowedBlock(private val countsAsAction: Boolean, private val showedIndex: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(editorState: MutablePreferences) {
        if (countsAsAction) {
            // Example: with a launch counter of 5 and a close counter of 2, adLastCloseLaunch
            // becomes 5 and the close counter becomes 3.
            val currentLaunchCounter = editorState[ActionCounterDataStore.appLaunchCounterKey] ?: 0L
            editorState[ActionCounterDataStore.adLastCloseLaunchKey] = currentLaunchCounter
            val currentCloseCounter = editorState[ActionCounterDataStore.adCloseCounterKey] ?: 0
            editorState[ActionCounterDataStore.adCloseCounterKey] = currentCloseCounter + 1
        }
        editorState[ActionCounterDataStore.adLastShowedIndexKey] = showedIndex

    }
}
