/*
 * Four singleton update outcomes, so a when over them needs no else branch.
 */
package referrer

sealed class UpdateState {

    data object UpdateStarted: UpdateState()
    data object UpdateRejected: UpdateState()
    data object UpdateDone: UpdateState()
    data object NoUpdates: UpdateState()
}
