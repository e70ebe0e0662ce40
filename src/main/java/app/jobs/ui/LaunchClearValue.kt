/*
 * Callback that launches a coroutine in the given scope which hides the bottom sheet and
 * afterwards resets the selected action to null.
 */
package app.jobs.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class LaunchClearValue(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val state: MutableState<JobActionType?>,
) : () -> Unit {

    override operator fun invoke() {
        scope.launch {
            // Hide suspends, so the state is reset only after it returns; if the coroutine is
            // cancelled during hide the reset does not run.
            sheetState.hide()
            state.value = null
        }
    }
}
