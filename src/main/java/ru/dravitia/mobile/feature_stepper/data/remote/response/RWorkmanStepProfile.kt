/*
 * Serializable profile with optional name, email, citizenship, birth and gender fields, plus a
 * parallel set of agent name fields; every property defaults to null, so JSON that omits a key
 * still decodes.
 */
package ru.dravitia.mobile.feature_stepper.data.remote.response

import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.response.Gender
import ru.dravitia.mobile.core_data.data.remote.response.RCitizenship
import ru.dravitia.mobile.core_data.data.remote.utils.DateSerializer
import java.util.Date

@Serializable
data class RWorkmanStepProfile(
    val lastName: String? = null,
    val firstName: String? = null,
    val middleName: String? = null,
    val noMiddleName: Boolean? = null,
    val agentLastName: String? = null,
    val agentFirstName: String? = null,
    val agentMiddleName: String? = null,
    val agentNoMiddleName: Boolean? = null,
    val email: String? = null,
    val citizenship: RCitizenship? = null,
    @Serializable(with = DateSerializer::class) val birthDate: Date? = null,
    val birthPlace: String? = null,
    val gender: Gender? = null
)
