package app.paging.lazy

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Item content for the slot shown before the paged items while prepending.
 */
internal class PrependSlot(
    private val content: @Composable () -> Unit
) {

    /**
     * The item scope is accepted but unused; the slot content ignores list-level modifiers.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        content()
    }
}
