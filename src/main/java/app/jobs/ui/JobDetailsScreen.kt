/*
 * Lays out the body of the job document dialog as a single column: a header, a title, a subtitle,
 * and a body line with the account name and job number. The offer document appears when one
 * exists, followed by a spacer and then the dismiss and sign buttons. Every click is forwarded to
 * the callbacks passed in, so the caller owns all actions.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.dravitia.mobile.core_data.data.remote.response.RJob
import ru.dravitia.mobile.core_data.data.remote.response.RMediaFile
import app.ui.actions.FilledIconButton as PositiveButton
import app.ui.actions.OutlinedIconButton as NeutralButton
import app.chart.BodyText
import app.chart.SubtitleText
import app.chart.TitleText
import app.chat.bubble.MediaFileItem

@Composable
fun JobDetailsContent(
  job: RJob, onDocumentClick: (RMediaFile) -> Unit,
  onDismissClick: () -> Unit, onSignClick: () -> Unit
) {
  // The padding order is start, top, end and bottom: 16dp at the sides, nothing at the top and
  // 28dp below the last button.
  Column(
    modifier = Modifier.containerBehavior(rememberContainerBehavior())
      .padding(16.dp, 0.dp, 16.dp, 28.dp)
  ) {
    DialogHeader()
    TitleText(stringResource(2131886449), Modifier.padding(horizontal = 0.dp, vertical = 16.dp))
    SubtitleText(stringResource(2131886450), Modifier.padding(0.dp, 28.dp, 0.dp, 0.dp), fontSize = 20.sp)
    // A job without an account still renders, because the name becomes an empty string in the
    // formatted body text next to job.number.
    val accountName = job.account?.displayName
    BodyText(
      stringResource(2131886448, accountName.orEmpty(), job.number),
      Modifier.padding(horizontal = 0.dp, vertical = 16.dp)
    )
    // This row appears only when the offer, the document and the file are all non-null. Clicking
    // it passes that same file to onDocumentClick.
    job.offer?.document?.file?.let { media ->
      MediaFileItem(media,
        onClick = { onDocumentClick(media) })
    }
    Spacer(Modifier.height(64.dp))
    // The shared modifier gives each button an 8dp top margin and full width, so the two buttons
    // stack with an 8dp gap under the 64dp spacer.
    val buttonModifier = Modifier.padding(0.dp, 8.dp, 0.dp, 0.dp).fillMaxWidth()
    // The dismiss button is placed above the sign button.
    NeutralButton(
      onClick = onDismissClick,
      modifier = buttonModifier,
      content = JobDialogButtons.neutralButton
    )
    PositiveButton(
      onClick = onSignClick,
      modifier = buttonModifier,
      content = JobDialogButtons.positiveButton
    )
  }
}
