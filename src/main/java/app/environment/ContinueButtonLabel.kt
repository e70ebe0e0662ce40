package app.environment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Label of the form's continue button: "continue" while the name field is shown (registration),
 * "log in" otherwise.
 */
fun ContinueButtonLabel(showTopField: Boolean): @Composable RowScope.() -> Unit = {
    Text(stringResource(if (showTopField) R.string.common_continue else R.string.enter))
}
