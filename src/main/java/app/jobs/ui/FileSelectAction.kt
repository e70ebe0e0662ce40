/*
 * Builds a click callback that passes the file to onFileSelected unless isLoading was true when
 * the callback was built.
 */
package app.jobs.ui

import ru.dravitia.mobile.core_data.data.remote.response.RMediaFile

object FileSelectAction {
    operator fun invoke(isLoading: Boolean, onFileSelected: (RMediaFile) -> Unit, file: RMediaFile): () -> Unit = {
        when {
            isLoading -> Unit
            else -> onFileSelected(file)
        }
    }
}
