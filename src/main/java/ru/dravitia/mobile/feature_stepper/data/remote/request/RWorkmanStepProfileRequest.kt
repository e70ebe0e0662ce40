/*
 * Describes the request body for a worker's profile step: email, the worker's own name, an agent's
 * name, citizenship, gender and birth details. Every property is nullable and defaults to null, so
 * a caller can set only the fields it has.
 */
package ru.dravitia.mobile.feature_stepper.data.remote.request

import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.response.Gender
import ru.dravitia.mobile.core_data.data.remote.response.RCitizenship
import ru.dravitia.mobile.core_data.data.remote.utils.BooleanIntSerializer
import ru.dravitia.mobile.core_data.data.remote.utils.DateSerializer
import java.util.Date

/**
 * Both no-middle-name flags are written through BooleanIntSerializer and birthDate through
 * DateSerializer, so their wire format comes from those serializers, not the default encoding.
 */
@Serializable
data class RWorkmanStepProfileRequest(

    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    @Serializable(with = BooleanIntSerializer::class)
    val noMiddleName: Boolean? = null,
    val middleName: String? = null,
    val agentFirstName: String? = null,
    val agentLastName: String? = null,
    @Serializable(with = BooleanIntSerializer::class)
    val agentNoMiddleName: Boolean? = null,
    val agentMiddleName: String? = null,
    val citizenshipID: RCitizenship.Id? = null,
    val gender: Gender? = null,
    @Serializable(with = DateSerializer::class)
    val birthDate: Date? = null,
    val birthPlace: String? = null,
)
