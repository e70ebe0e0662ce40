/*
 * Pairs a remembered scroll state with a modifier, so bottom-sheet content fills the sheet's width
 * and scrolls vertically.
 */
package dialogs

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The scroll position of a bottom sheet's content. */
class DialogContentState(val scroll: ScrollState)

/**
 * A new wrapper is made on every recomposition, but it holds the same remembered ScrollState, so
 * the scroll position is kept.
 */
@Composable
fun rememberDialogContentState(): DialogContentState = DialogContentState(rememberScrollState())

/**
 * A bottom sheet's content: the sheet's full width, scrolling when taller than the screen (so the
 * sheet wraps its content, as the other sheets' scrolling columns do).
 */
fun Modifier.dialogContent(state: DialogContentState): Modifier = fillMaxWidth().verticalScroll(state.scroll)
