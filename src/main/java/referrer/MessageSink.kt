/*
 * A single-method interface whose composable setContent takes a lambda that receives a String.
 */
package referrer

import androidx.compose.runtime.Composable

fun interface MessageSink {
    @Composable
    fun setContent(content: (String) -> Unit)
}
