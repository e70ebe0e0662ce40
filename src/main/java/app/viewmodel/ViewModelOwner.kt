/*
 * Resolves the view model store owner for composition. An owner provided through the composition
 * local wins; otherwise it uses the one attached to the current view's tree, which may be null.
 */
package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

val viewModelStoreOwner = compositionLocalOf<ViewModelStoreOwner?>(defaultFactory = DefaultOwnerProvider)

@Composable
fun currentViewModelStoreOwner(): ViewModelStoreOwner? {
    return viewModelStoreOwner.current
        ?: LocalView.current.findViewTreeViewModelStoreOwner()
}
