/*
 * Pops back through the pin/proposePin route inclusively, so that screen also leaves the back
 * stack.
 */
package pin.navigation

import androidx.navigation.NavOptionsBuilder

internal object NavigateToProposePin : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo(
            "pin/proposePin",
            PinPopUpToInclusive
        )
    }
}
