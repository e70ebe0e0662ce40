/*
 * Pop-up rule that makes NavigateFailure remove the failure destination itself too.
 */
package app.workman.navigation

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusiveFailure : (PopUpToBuilder) -> Unit {
    override fun invoke(popupto: PopUpToBuilder) {
        popupto.inclusive = true
    }
}
