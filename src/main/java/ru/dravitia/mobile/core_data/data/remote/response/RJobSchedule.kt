/*
 * Holds the job schedule's start and end times, each parsed by DateTimeSerializer and left null
 * when its field is absent.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer
import java.util.Date

@Serializable
data class RJobSchedule(
    @Serializable(with = DateTimeSerializer::class)
    val start: Date? = null,
    @Serializable(with = DateTimeSerializer::class)
    val end: Date? = null
)
