package dialogs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/** What a bottom sheet's content remembers across recompositions; the sheets here keep nothing. */
class DialogContentState

@Composable
fun rememberDialogContentState(): DialogContentState = remember { DialogContentState() }

/** A bottom sheet's content: the sheet's full width, clear of the navigation bar. */
fun Modifier.dialogContent(state: DialogContentState): Modifier = fillMaxWidth().navigationBarsPadding()
