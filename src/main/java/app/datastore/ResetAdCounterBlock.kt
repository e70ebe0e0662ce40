/*
 * Edit block that clears the ad's last showed index, last close launch and close counter, then
 * records the reset time in epoch milliseconds. After it runs, adStateFlow yields null, null, 0
 * and the new timestamp.
 */
package app.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal class ResetAdCounterBlock : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(editorState: MutablePreferences) {
        editorState.remove(ActionCounterDataStore.adLastCloseLaunchKey)
        editorState.remove(ActionCounterDataStore.adLastShowedIndexKey)
        editorState.remove(ActionCounterDataStore.adCloseCounterKey)
        editorState[ActionCounterDataStore.adResetTimestampKey] = System.currentTimeMillis()
    }
}
