/*
 * Always reports ReverseReceiptAction to onSelect when invoked, whatever the context.
 */
package app.jobs.ui

import app.jobs.ui.JobActionType.ReverseReceiptAction

class SelectHandler(
    private val onSelect: (JobActionType) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSelect(ReverseReceiptAction)
    }
}
