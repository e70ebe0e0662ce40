/*
 * Describes the request body for the relationship step, carrying two lists of account ids and a
 * flag.
 */
package ru.dravitia.mobile.feature_stepper.data.remote.request

import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.utils.BooleanIntSerializer

/**
 * Every property lacks a default, so callers must pass the flag explicitly, even when it is null.
 */
@Serializable
data class RWorkmanStepRelationshipRequest(
    val contractAccounts: List<Int>,
    val trustedAccounts: List<Int>,
    @Serializable(with = BooleanIntSerializer::class)
    val allowPartialTaxPayments: Boolean?
)
