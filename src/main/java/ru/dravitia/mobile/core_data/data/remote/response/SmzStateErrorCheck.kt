/*
 * Predicate over a workman SMZ state that is true only when the status is one of three error
 * values.
 */
package ru.dravitia.mobile.core_data.data.remote.response

internal class SmzStateErrorCheck(val state: RWorkmanSmzState) : () -> Boolean {

    override fun invoke(): Boolean {
        // Statuses missing from this list, such as CHECKING or UNKNOWN, yield false.
        val errorStatuses = listOf(
            RWorkmanSmzState.SmzStatus.NOTSE,
            RWorkmanSmzState.SmzStatus.NOACCESS,
            RWorkmanSmzState.SmzStatus.VALIDATION_ERROR
        )
        return state.status in errorStatuses
    }
}
