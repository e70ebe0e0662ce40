/*
 * Pop-up options that also remove the target destination itself.
 */
package feature.home.navigation

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive: (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
