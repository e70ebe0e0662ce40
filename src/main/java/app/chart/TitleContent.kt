/*
 * Wraps a title and an optional subtitle in a composable function object that can fill a slot
 * directly.
 */
package app.chart

import androidx.compose.runtime.Composable

/**
 * Title slot of TopAppBar: the title with the optional subtitle under it.
 */
class TitleContent(
    private val title: String,
    private val subtitle: String?
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        TitledTextContent(title, subtitle)
    }
}
