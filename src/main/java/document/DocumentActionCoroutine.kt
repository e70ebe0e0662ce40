/*
 * Suspends while the given drawer animates closed, returning once the close finishes.
 */
package document

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.DrawerState

@OptIn(ExperimentalMaterialApi::class)
suspend fun DocumentActionCoroutine(
    drawerState: DrawerState
) {
    drawerState.close()
}
