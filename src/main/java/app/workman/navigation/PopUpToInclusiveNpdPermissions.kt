/*
 * Pop-up rule that makes NavigateNpdSuccess remove the npd permissions destination itself too.
 */
package app.workman.navigation

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusiveNpdPermissions : (PopUpToBuilder) -> Unit {
    override fun invoke(popupto: PopUpToBuilder) {
        popupto.inclusive = true
    }
}
