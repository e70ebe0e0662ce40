/*
 * Sealed set of stateless singletons naming the job screen's actions. JobActionSheet gives some
 * pairs one sheet: SignAction and SignDocument, Arbitration and ArbitrageAcceptAction, Apply and
 * OfferCreateAction. It runs DeclineInvite and StartOffer without a sheet.
 */
package app.jobs.ui

/**
 * The action a job screen button asks for; the job screen opens the matching bottom sheet for it.
 */
sealed class JobActionType {
    object Apply : JobActionType()
    object OfferCreateAction : JobActionType()
    object AcceptInvite : JobActionType()
    object DeclineInvite : JobActionType()
    object AcceptOffer : JobActionType()
    object DeclineOffer : JobActionType()
    object CancelOffer : JobActionType()
    object StartOffer : JobActionType()
    object FinishOffer : JobActionType()
    object SignAction : JobActionType()
    object SignDocument : JobActionType()
    object Arbitration : JobActionType()
    object ArbitrageAcceptAction : JobActionType()
    object ReverseReceiptAction : JobActionType()
}
