/*
 * Pop-up rule that makes NavigateRegistryStart remove the registry start destination itself too.
 */
package app.workman.navigation

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusiveRegistryStart : (PopUpToBuilder) -> Unit {
    override fun invoke(popupto: PopUpToBuilder) {
        popupto.inclusive = true
    }
}
