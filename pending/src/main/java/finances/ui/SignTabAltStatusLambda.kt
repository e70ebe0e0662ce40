/*
 * Alternate status slot that passes its modifier unchanged to SignStatusSection.
 */
package finances.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val SignTabAltStatusLambda: @Composable (Modifier) -> Unit = { modifier ->
    SignStatusSection(modifier)
}
