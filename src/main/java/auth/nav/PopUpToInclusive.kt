/*
 * Marks a popUpTo as inclusive, so the target destination is popped too.
 */
package auth.nav

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
