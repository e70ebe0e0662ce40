/*
 * Describes who sent a job offer message: a required user, with an optional account and workman.
 */
package ru.dravitia.mobile.feature_job.data.remote.response

import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.response.RAccount
import ru.dravitia.mobile.core_data.data.remote.response.RUser
import ru.dravitia.mobile.core_data.data.remote.response.RWorkman

/**
 * If the account or workman field is absent, it decodes to null, so callers must handle either one
 * missing.
 */
@Serializable
data class RJobOfferMessageSender(
    val user: RUser,
    val account: RAccount? = null,
    val workman: RWorkman? = null
)
