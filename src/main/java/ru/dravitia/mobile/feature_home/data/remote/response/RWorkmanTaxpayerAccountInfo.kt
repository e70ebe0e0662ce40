/*
 * Holds a taxpayer account's bonus, unpaid and debt amounts as Floats.
 */
package ru.dravitia.mobile.feature_home.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class RWorkmanTaxpayerAccountInfo(
    val bonusAmount: Float,
    val unpaidAmount: Float,
    val debtAmount: Float,
) {
    /**
     * Fills all three amounts with fixed values.
     */
    constructor() : this(123f, 25350.32f, 51234.12f)
}
