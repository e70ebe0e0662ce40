/*
 * Serializable arbitration payload of amount and reason, plus a fixed-value no-argument
 * constructor.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class RJobArbitration(
    val amount: Float,
    val reason: String
) {
    constructor() : this(66f, "Because of YOU")
}
