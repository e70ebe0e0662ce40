/*
 * Formats job dates as day.month.year in a Russian locale, and a schedule as whichever of its ends
 * are set, joined by a dash, so no ends at all gives an empty string.
 */
package app.format

import ru.dravitia.mobile.core_data.data.remote.response.RJobSchedule
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Every call builds a new formatter, so no SimpleDateFormat instance is shared between callers.
 */
private fun dateFormat() = SimpleDateFormat("dd.MM.yyyy", Locale("ru"))

/** A date as the job screens show it, for example 05.03.2025. */
fun Date.formatDate(): String = dateFormat().format(this)

/** A job's schedule: "from - to", or the one end that is set. */
fun RJobSchedule.formatSchedule(): String =
    listOfNotNull(start?.formatDate(), end?.formatDate()).joinToString(" – ")

/**
 * The extension and this function both compile to a static method taking one RJobSchedule, so the
 * JVM name keeps their signatures apart.
 */
@JvmName("formatScheduleOf")
fun formatSchedule(schedule: RJobSchedule): String = schedule.formatSchedule()
