/*
 * Holds the per-month average earnings of a yearly finance report, decoded from a server response.
 */
package ru.dravitia.mobile.feature_home.data.remote.response

import java.util.Date
import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer

/**
 * Has the same fields as RWorkmanFinanceReportItem but is a separate type, so the two cannot be
 * swapped.
 */
@Serializable
data class RWorkmanFinanceReportAverage(
    @Serializable(with = DateTimeSerializer::class) val periodStart: Date,
    @Serializable(with = DateTimeSerializer::class) val periodEnd: Date,
    val earnedFromIP: Float,
    val earnedFromJuristic: Float,
    val earnedTotal: Float,
)
