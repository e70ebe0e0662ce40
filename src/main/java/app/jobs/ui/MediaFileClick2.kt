/*
 * Binds one media file to a callback, passing that file whenever invoked without arguments.
 */
package app.jobs.ui

import ru.dravitia.mobile.core_data.data.remote.response.RMediaFile

class MediaFileClick2(
    val callback: (RMediaFile) -> Unit,
    val file: RMediaFile
) : () -> Unit {
    override fun invoke() {
        this.callback.invoke(this.file)
    }
}
