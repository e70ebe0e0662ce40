/*
 * Hosts the input content in a ConstraintLayout that fills all available space, because
 * InputFieldsContent needs a ConstraintLayoutScope to create its references.
 */
package app.ui.workman

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
fun FillWidthContainer(loading: Boolean, onPositive: () -> Unit, onSecondary: () -> Unit) {
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        InputFieldsContent(loading, onPositive, onSecondary)
    }
}
