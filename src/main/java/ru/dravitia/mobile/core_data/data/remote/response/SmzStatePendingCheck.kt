/*
 * Predicate over a workman SMZ state that is true for CHECKING or UNKNOWN and for every status the
 * error check treats as an error.
 */
package ru.dravitia.mobile.core_data.data.remote.response

internal class SmzStatePendingCheck(val state: RWorkmanSmzState) : () -> Boolean {

    override fun invoke(): Boolean {
        // Every error state therefore also counts as pending, so this check alone cannot separate
        // a failure from a check in progress.
        val pendingStatuses = listOf(
            RWorkmanSmzState.SmzStatus.CHECKING,
            RWorkmanSmzState.SmzStatus.UNKNOWN,
            RWorkmanSmzState.SmzStatus.NOTSE,
            RWorkmanSmzState.SmzStatus.NOACCESS,
            RWorkmanSmzState.SmzStatus.VALIDATION_ERROR
        )
        return state.status in pendingStatuses
    }
}
