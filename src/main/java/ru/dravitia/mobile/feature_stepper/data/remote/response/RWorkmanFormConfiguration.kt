/*
 * Serializable form configuration carrying only the current step as an Int.
 */
package ru.dravitia.mobile.feature_stepper.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class RWorkmanFormConfiguration(
    val currentStep: Int,
)
