/*
 * Deserializes a worker's home-screen summary: the worker, job counts overall and this month,
 * unread notifications, the first finance operation date and a finance report.
 */
package ru.dravitia.mobile.feature_home.data.remote.response

import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer
import java.util.Date

/**
 * Absent optional fields take their defaults, so an absent date becomes the decode time; finances
 * has no default and must be present.
 */
@Serializable
data class RWorkmanHomeObject(
    val workman: RCurrentUserWorkman?,
    val jobCountTotal: RJobCategorizedCountForWorkman = RJobCategorizedCountForWorkman(),
    val jobCountTotalThisMonth: RJobCategorizedCountForWorkman = RJobCategorizedCountForWorkman(),
    val countOfUnreadNotifications: Int = 0,
    @Serializable(with = DateTimeSerializer::class) val firstFinanceOperationDate: Date = Date(),
    val finances: RWorkmanFinanceReportItem,
)
