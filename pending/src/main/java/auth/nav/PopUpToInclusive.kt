package auth.nav

import Q1.z_2

object PopUpToInclusive : (z_2) -> Unit {
    override fun invoke(builder: z_2) {
        // Sets the single flag the popUpTo call here relies on for inclusive popping.
        builder.a = true
    }
}
