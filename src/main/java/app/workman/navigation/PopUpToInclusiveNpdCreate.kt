/*
 * Pop-up rule that makes NavigateNpdPermissions remove the npd create destination itself too.
 */
package app.workman.navigation

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusiveNpdCreate : (PopUpToBuilder) -> Unit {
    override fun invoke(popupto: PopUpToBuilder) {
        popupto.inclusive = true
    }
}
