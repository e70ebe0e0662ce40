/*
 * One shared day-precision date pattern with fixed US locale.
 */
package app.contract

import java.text.SimpleDateFormat
import java.util.Locale

val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
