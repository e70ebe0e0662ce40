/*
 * Singleton composable that draws EmptyMessage with the caller's modifier, the same as
 * ComposeSingletons.modifierContent.
 */
package app.jobs.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ItemContentLambda : @Composable (Modifier) -> Unit {

    @Composable
    override fun invoke(modifier: Modifier) {
        EmptyMessage(modifier = modifier)
    }

}
