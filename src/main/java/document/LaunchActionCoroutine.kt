package document

import androidx.compose.material.ExperimentalMaterialApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.DrawerState

@OptIn(ExperimentalMaterialApi::class)
fun LaunchActionCoroutine(
    scope : CoroutineScope,
    onDismiss : () -> Unit,
    drawerState: DrawerState
) {
    // The sheet is closed asynchronously; the dismiss callback runs right away
    scope.launch {
        DocumentActionCoroutine(drawerState)
    }
    // Runs before the launched close finishes, so onDismiss must not rely on a closed drawer.
    onDismiss()
}
