/*
 * A composable function object whose invocation forwards its fields to DateBubble, with modifier
 * moved to the last argument.
 */
package app.chat.bubble

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class JobLabelSlot(
    val modifier: Modifier,
    val title: String,
    val subtitle: String,
    val compact: Boolean,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        DateBubble(compact, title, subtitle, modifier)
    }
}
