/*
 * Item-content lambda for a lazy list of media files. For each position it draws a MediaFileItem
 * with 8dp top padding and a click action built from enabled, onFileClick and that file.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.bubble.MediaFileItem
import ru.dravitia.mobile.core_data.data.remote.response.RMediaFile

internal class MediaFileItemLambda(
    private val files: List<RMediaFile>,
    private val onFileClick: (RMediaFile) -> Unit,
    private val enabled: Boolean
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index comes from the lazy list and must be within the bounds of files; an index past
        // the end throws IndexOutOfBoundsException.
        val file = files[index]
        MediaFileItem(
            file = file,
            onClick = FileSelectAction(enabled, onFileClick, file),
            modifier = androidx.compose.ui.Modifier.padding(top = 8.dp)
        )
    }

}
