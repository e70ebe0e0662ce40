package app.paging.lazy

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Item content for the slot shown after the paged items while appending.
 */
internal class AppendSlot(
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
