/*
 * Returns row content for a badge that shows the notification count as text, with its line height
 * set to one em.
 */
package app.di

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.em

internal fun BadgeLambda(
    countNotification: Int
): @Composable RowScope.() -> Unit = {
    Text(text = countNotification.toString(), lineHeight = 1.em)
}
