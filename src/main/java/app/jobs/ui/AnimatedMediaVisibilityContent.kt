/*
 * Draws a media file row with 8dp top padding inside an animated-visibility block, the same way
 * AnimatedMediaPreview does.
 */
package app.jobs.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.bubble.MediaFileItem
import ru.dravitia.mobile.core_data.data.remote.response.RMediaFile

class AnimatedMediaVisibilityContent(
  val file: RMediaFile?, val fileState: MutableState<RMediaFile?>,
  val onFileClick: (RMediaFile) -> Unit
) : @Composable (AnimatedVisibilityScope) -> Unit {
  /**
   * The file passed in is used first, and fileState's value only when that file is null. If both
   * are null, the block draws nothing.
   */
  @Composable override fun invoke(scope: AnimatedVisibilityScope) = with((file ?: fileState.value)) {
    if (this != null) {
      // The click hands back the same resolved file rather than reading the state again.
      MediaFileItem(this,
        Modifier.padding(top = 8.dp), { onFileClick(this) })
    }
  }
}
