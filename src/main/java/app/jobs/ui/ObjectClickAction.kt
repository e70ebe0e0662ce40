/*
 * Turns a JobActionType handler into a no-argument action sending OfferCreateAction.
 */
package app.jobs.ui

class ObjectClickAction(
    val onClick: (JobActionType) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        this.onClick.invoke(JobActionType.OfferCreateAction)
    }
}
