/*
 * Defines what a sheet host supplies: showSheet, which takes the sheet options, the content, the
 * Composer and the changed and defaults flags, and adjustModifier, which maps a Modifier and the
 * expanded flag to a Modifier.
 */
package ui.sheet

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

interface BottomSheetPresenter {
    fun showSheet(
        expanded: Boolean, onDismiss: () -> Unit, modifier: Modifier,
        colors: ScrollState, content: @Composable ColumnScope.() -> Unit,
        composer: Composer, changed: Int, defaults: Int
    )

    fun adjustModifier(modifier: Modifier, expanded: Boolean): Modifier
}
