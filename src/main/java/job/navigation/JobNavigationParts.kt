package job.navigation

import app.compose.SnackbarHandler
import ru.dravitia.mobile.core_data.data.remote.response.RMediaFile

/** A job file's download address. */
val RMediaFile.url get() = origin

/** Shows a message in the snackbar for a short time. */
fun SnackbarHandler.showShortSnackbar(message: String) = showSnackbar(message)
