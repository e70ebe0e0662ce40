/*
 * Makes a popUpTo call also remove its target destination.
 */
package pin.navigation

import androidx.navigation.PopUpToBuilder

internal object PinPopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
