/*
 * Adapts BottomSheetContent to the column-scoped, back-stack-entry signature that a sheet
 * destination takes; the entry itself is ignored.
 */
package app.ui.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

val BottomSheetContentLambda: @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
    BottomSheetContent()
}
