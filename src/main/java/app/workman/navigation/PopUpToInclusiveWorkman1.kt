/*
 * Pop-up rule that makes NavigateWorkman1Success remove step one itself too.
 */
package app.workman.navigation

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusiveWorkman1 : (PopUpToBuilder) -> Unit {
    override fun invoke(popupto: PopUpToBuilder) {
        popupto.inclusive = true
    }
}
