package app.paging.lazy

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Item content that receives a modifier filling the parent's full width.
 */
internal class FillWidthItem(
    private val content: @Composable (Modifier) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // fillParentMaxWidth exists only on the item scope, which is why the modifier is built
        // inside it.
        val modifier = with(scope) {
            Modifier.fillParentMaxWidth(1f)
        }
        content(modifier)
    }
}
