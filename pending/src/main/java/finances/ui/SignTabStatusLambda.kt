/*
 * Status slot that forwards its modifier unchanged to SignStatusSection.
 */
package finances.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val SignTabStatusLambda: @Composable (Modifier) -> Unit = { modifier ->
    SignStatusSection(modifier)
}
