/*
 * Moves the pager to page at once, without animation, so it must be called from a coroutine.
 */
package finances.ui

import androidx.compose.foundation.pager.PagerState

suspend fun ScrollToPageEffect(pagerState: PagerState, page: Int) {
    pagerState.scrollToPage(page)
}
