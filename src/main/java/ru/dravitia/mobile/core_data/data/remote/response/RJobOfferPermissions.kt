/*
 * Holds the per-action flags a response sends for a job offer, decoded by kotlinx.serialization
 * into one immutable value.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

/**
 * Every flag defaults to false, so a field missing from the response decodes as not allowed.
 */
@Serializable
/**
 * Права пользователя по предложению по работе
 */
data class RJobOfferPermissions(
    val view: Boolean = false,
    val update: Boolean = false,
    val cancel: Boolean = false,
    val accept: Boolean = false,
    val startExecution: Boolean = false,
    val finishExecution: Boolean = false,
    val resultAccept: Boolean = false,
    val arbitration: Boolean = false,
    val arbitrationAccept: Boolean = false,
    val arbitrationDecline: Boolean = false,
    val decline: Boolean = false,
    val createChatMessage: Boolean = false,
    val reverseReceipt: Boolean = false,
)
