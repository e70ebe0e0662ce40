/*
 * Serves as a reusable (JobActionType) -> Unit callback: it stores the chosen type, then opens the
 * bottom sheet in a coroutine because SheetState.show is a suspend function.
 */
package app.jobs.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class TypeSelectHandler(
    private val sheetState: SheetState,
    private val typeState: MutableState<JobActionType?>,
    private val scope: CoroutineScope,
) : (JobActionType) -> Unit {
    override fun invoke(type: JobActionType) {
        typeState.value = type
        scope.launch {
            sheetState.show()
        }
    }
}
