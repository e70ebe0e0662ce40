/*
 * Holds one shared composable lambda that shows a single title text from a string resource given
 * by raw id.
 */
package app.ui.workman

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object DialogSingletons {
    val content: @Composable () -> Unit = { TitleTextContent() }

    @Composable
    private fun TitleTextContent() {
        Text(stringResource(2131886927))
    }
}
