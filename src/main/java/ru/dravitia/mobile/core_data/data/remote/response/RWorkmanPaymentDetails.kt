/*
 * All five fields default to null, so an empty JSON object decodes with nothing set, type
 * included; type decodes by constant name, CARD or ACCOUNT.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

/**
 * Where the workman is paid: a card number, or a bank account with its BIK. Every field may be
 * absent while nothing was entered.
 */
@Serializable
data class RWorkmanPaymentDetails(
    val type: Id? = null,
    val cardNumber: String? = null,
    val accountNumber: String? = null,
    val bankBik: String? = null,
    val bankName: String? = null,
) {
    @Serializable
    enum class Id { CARD, ACCOUNT }
}
