/*
 * Marks a popUpTo call as inclusive, so the named route itself is removed too.
 */
package app.requisites.nav

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusiveOptions : (PopUpToBuilder) -> Unit {

    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
