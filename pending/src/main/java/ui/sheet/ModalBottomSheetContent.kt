/*
 * Captures the arguments of one showSheet call so they can be replayed later as a composable
 * function of Composer and Int. Invoking it forwards each stored argument to host.showSheet, along
 * with the Composer it is given.
 */
package ui.sheet

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class ModalBottomSheetContent(
    private val host: BottomSheetPresenter,
    private val expanded: Boolean,
    private val onDismiss: () -> Unit,
    private val modifier: Modifier,
    private val colors: ScrollState,
    private val content: @Composable ColumnScope.() -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * p2 is unused; only the stored changed and defaults values reach host.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // The stored changed flags are passed with bit 0 forced on, through updateChangedFlags, before
        // delegating to host.
        host.showSheet(expanded, onDismiss, modifier, colors, content, p1, updateChangedFlags(changed or 1), defaults)
    }
}
