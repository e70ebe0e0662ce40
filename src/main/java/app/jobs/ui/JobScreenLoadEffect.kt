/*
 * Suspending block that hides the modal bottom sheet and returns once the hide call completes,
 * fitting places that expect a function taking a CoroutineScope.
 */
package app.jobs.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal class JobScreenLoadEffect(
    private val sheetState: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
