package format

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A date as the lists show it, dd.MM.yyyy; empty when there is none.
 */
fun formatDate(date: Date?): String =
    date?.let { SimpleDateFormat("dd.MM.yyyy", Locale("ru")).format(it) }.orEmpty()
