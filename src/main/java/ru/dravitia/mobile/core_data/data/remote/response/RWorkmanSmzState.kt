/*
 * Absent fields decode as status UNKNOWN and not restricted. isError and isPending are lazies
 * filled once per instance by SmzStateErrorCheck and SmzStatePendingCheck, each given this state.
 * Being delegated body properties, they are not serialized.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

/**
 * State of the workman's link to the tax service (self-employed permission); restricted marks a
 * workman the tax service limited.
 */
@Serializable
data class RWorkmanSmzState(
    val status: SmzStatus = SmzStatus.UNKNOWN,
    val restricted: Boolean = false,
) {
    val isError: Boolean by lazy(SmzStateErrorCheck(this))

    val isPending: Boolean by lazy(SmzStatePendingCheck(this))

    @Serializable
    enum class SmzStatus { OK, CHECKING, UNKNOWN, NOTSE, NOACCESS, VALIDATION_ERROR }
}
