/*
 * Matches a holder whose state equals the captured sheetState.
 */
package ui.sheet

internal class SheetStateLambda(private val sheetState: SheetState) : Function1<SheetStateHolder, Boolean> {
    override fun invoke(holder: SheetStateHolder) = holder.state == sheetState
}
