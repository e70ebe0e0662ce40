/*
 * Holds one period's earnings from IP and juristic sources, plus a total, decoded from a server
 * response.
 */
package ru.dravitia.mobile.feature_home.data.remote.response

import java.util.Date
import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer

/**
 * RWorkmanFinanceYearlyReport uses this type both for the whole-year total and for each month.
 */
@Serializable
data class RWorkmanFinanceReportItem(
    @Serializable(with = DateTimeSerializer::class) val periodStart: Date,
    @Serializable(with = DateTimeSerializer::class) val periodEnd: Date,
    val earnedFromIP: Float,
    val earnedFromJuristic: Float,
    val earnedTotal: Float,
)
