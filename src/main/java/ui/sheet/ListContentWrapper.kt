/*
 * Holds a composable with its list, so that invoking it renders that list.
 */
package ui.sheet

import androidx.compose.runtime.Composable

class ListContentWrapper<T>(
    val content: @Composable (items: List<T>) -> Unit,
    val items: List<T>
) {
    @Composable
    operator fun invoke() {
        content(items)
    }
}
