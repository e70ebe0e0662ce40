/*
 * Passes the loading flag and both button callbacks straight through to FillWidthContainer.
 */
package app.ui.workman

import androidx.compose.runtime.Composable

@Composable
fun ActionContentWrapper(onPositive: () -> Unit, onSecondary: () -> Unit, loading: Boolean) {
    FillWidthContainer(loading, onPositive, onSecondary)
}
