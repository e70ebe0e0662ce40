/*
 * Suspends until the given drawer has animated closed, just like DocumentActionCoroutine.
 */
package document

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.DrawerState

@OptIn(ExperimentalMaterialApi::class)
suspend fun DocumentLoadCoroutine(
    drawerState: DrawerState
) {
    drawerState.close()
}
