/*
 * Serializable request body holding one citizenship identifier of type RCitizenship.Id.
 */
package ru.dravitia.mobile.feature_stepper.data.remote.request

import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.response.RCitizenship

@Serializable
data class RUpdateCitizenship(
    val citizenshipID: RCitizenship.Id
)
