/*
 * Binds one file to onSelect, which gives a no-argument click handler.
 */
package app.jobs.ui

import ru.dravitia.mobile.core_data.data.remote.response.RMediaFile

class MediaFileClick(
    private val onSelect: (RMediaFile) -> Unit,
    private val file: RMediaFile,
) : () -> Unit {
    override fun invoke() {
        onSelect(file)
    }
}
