/*
 * Groups a year's earnings report: the year total, the per-month average and the monthly entries,
 * all decoded together from one response.
 */
package ru.dravitia.mobile.feature_home.data.remote.response

import java.util.Date
import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer

/**
 * The months list keeps the order it has in the response, and nothing here checks its length or
 * sorts it.
 */
@Serializable
data class RWorkmanFinanceYearlyReport(
    @Serializable(with = DateTimeSerializer::class) val periodStart: Date,
    @Serializable(with = DateTimeSerializer::class) val periodEnd: Date,
    val total: RWorkmanFinanceReportItem,
    val monthlyAverage: RWorkmanFinanceReportAverage,
    val months: List<RWorkmanFinanceReportItem>,
)
