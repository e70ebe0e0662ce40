/*
 * Callback that always reports ArbitrageAcceptAction to onSelect, whatever triggered it.
 */
package app.jobs.ui

internal class SelectCallbackAction(
    private val onSelect: (JobActionType) -> Unit
) : () -> Unit {

    override fun invoke() {
        onSelect(JobActionType.ArbitrageAcceptAction)
    }

}
