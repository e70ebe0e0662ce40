/*
 * Sets inclusive popping, so the popUpTo target itself leaves the back stack.
 */
package pin.navigation

import androidx.navigation.PopUpToBuilder

internal object PinPopUpToInclusiveAlt : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
