/*
 * Serializable job tally with a count and a Float sum.
 */
package ru.dravitia.mobile.feature_home.data.remote.response

import kotlinx.serialization.Serializable

/**
 * Both default to zero, so absent keys still decode.
 */
@Serializable
data class RJobCount(
    val count: Int = 0,
    val sum: Float = 0f,
)
