/*
 * Invoking launches a coroutine in the held scope that runs ScrollToPageEffect with the pager
 * state and value, returning without waiting for it.
 */
package finances.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScopeLaunchLambda(
    val scope: CoroutineScope,
    val state: PagerState,
    val value: Int,
): () -> Unit {
    override fun invoke() {
        scope.launch {
            finances.ui.ScrollToPageEffect(state, value)
        }
    }
}
