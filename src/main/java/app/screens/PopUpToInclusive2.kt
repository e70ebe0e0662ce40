/*
 * Makes popUpTo also remove its target destination.
 */
package app.screens

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive2 : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
