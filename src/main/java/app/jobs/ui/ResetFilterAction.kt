/*
 * Callback that sends OfferCreateAction to the action handler when invoked.
 */
package app.jobs.ui

internal class ResetFilterAction(
    private val onAction: (JobActionType) -> Unit,
) : () -> Unit {
    override fun invoke() = onAction.invoke(JobActionType.OfferCreateAction)
}
