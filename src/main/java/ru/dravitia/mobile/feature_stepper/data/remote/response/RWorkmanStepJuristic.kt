/*
 * Serializable holder of four optional strings; each defaults to null, so JSON that omits a key
 * still decodes.
 */
package ru.dravitia.mobile.feature_stepper.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class RWorkmanStepJuristic(
    val ogrn: String? = null,
    val kpp: String? = null,
    val companyName: String? = null,
    val legalAddress: String? = null
)
