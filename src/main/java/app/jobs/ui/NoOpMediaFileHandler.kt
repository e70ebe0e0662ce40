/*
 * Media-file callback that discards every file it receives; JobScreenBody uses it for document
 * clicks.
 */
package app.jobs.ui

import ru.dravitia.mobile.core_data.data.remote.response.RMediaFile

object NoOpMediaFileHandler : (RMediaFile) -> Unit {
  override fun invoke(it: RMediaFile) = Unit
}
