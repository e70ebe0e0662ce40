/*
 * Exposes the sheet body lambda through a singleton object; its value is BottomSheetContentLambda
 * itself.
 */
package app.ui.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Body of the bottom sheet destination.
 */
object SheetContentHolder {
    val sheetContentLambda: @Composable ColumnScope.(NavBackStackEntry) -> Unit = BottomSheetContentLambda
}
