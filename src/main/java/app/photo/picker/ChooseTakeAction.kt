package app.photo.picker

import androidx.navigation.NavController

internal class ChooseTakeAction(private val navController: NavController) : () -> Unit {

    override fun invoke() {
        // The result goes to the entry under the sheet, the screen that opened it, which reads it
        // after the pop.
        navController.previousBackStackEntry?.savedStateHandle?.set("choose", "take")
        navController.popBackStack()
    }

}
