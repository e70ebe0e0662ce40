package app.photo.picker

import androidx.navigation.NavController

internal class ChooseTakeAction(private val navController: NavController) : () -> Unit {

    override fun invoke() {
        // The result goes to the entry being popped, which must hold the sheet for it to be read
        // afterwards.
        navController.currentBackStackEntry?.savedStateHandle?.set("choose", "take")
        navController.popBackStack()
    }

}
