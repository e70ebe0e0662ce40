/*
 * Starts closing the drawer in a new coroutine on the given scope and returns without waiting for
 * the close to finish.
 */
package document

import androidx.compose.material.ExperimentalMaterialApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.DrawerState

@OptIn(ExperimentalMaterialApi::class)
fun LaunchLoadCoroutine(
    scope: CoroutineScope,
    drawerState: DrawerState
) {
    // Cancelling the scope also cancels this close.
    scope.launch {
        DocumentLoadCoroutine(drawerState)
    }
}
