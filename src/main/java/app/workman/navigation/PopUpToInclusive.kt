/*
 * Pop-up rule that also removes the target destination itself; NavigateStepperHome uses it.
 */
package app.workman.navigation

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popupto: PopUpToBuilder) {
        popupto.inclusive = true
    }
}
