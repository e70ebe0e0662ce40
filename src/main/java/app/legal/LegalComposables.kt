/*
 * Supplies the legal links screen as bottom-sheet content that ignores its back-stack entry.
 */
package app.legal

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal object LegalComposables {

    internal val bottomSheetContent: @Composable (ColumnScope.(NavBackStackEntry) -> Unit) = { LegalLinksScreen.LegalLinksContent() }

}
