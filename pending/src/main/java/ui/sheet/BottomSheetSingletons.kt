/*
 * Holds one shared composable lambda that renders BottomSheetSurface for the SheetState it
 * receives.
 */
package ui.sheet

import androidx.compose.runtime.Composable

object BottomSheetSingletons {
    val sheetSurfaceLambda: @Composable (SheetState) -> Unit = { sheetState ->
        BottomSheetSurface(sheetState)
    }
}
