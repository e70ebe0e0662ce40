/*
 * Records "pick" under the "choose" key on the previous entry's saved state, then pops the sheet.
 */
package app.photo.picker

import androidx.navigation.NavController

internal class ChoosePickAction(private val navController: NavController) : () -> Unit {

    override fun invoke() {
        navController.previousBackStackEntry?.savedStateHandle?.set("choose", "pick")
        navController.popBackStack()
    }

}
