/*
 * Holds the label content for the job dialog's two buttons, plus a body that renders
 * JobDetailsContent inside the caller's padding. The body uses SampleData's job and handlers that
 * do nothing.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import java.util.Locale
import app.config.SampleData

object JobDialogButtons {
  /**
   * These lambdas wrap the content objects in the RowScope-receiver form that JobDetailsContent
   * passes to the buttons.
   */
  val neutralButton: @Composable RowScope.() -> Unit = { NeutralButtonContent.invoke(this) }
  val positiveButton: @Composable RowScope.() -> Unit = { PositiveButtonContent.invoke(this) }

  object NeutralButtonContent :
    @Composable (RowScope) -> Unit {
    @Composable override fun invoke(scope: RowScope) {
      // The label is uppercased with Locale.ROOT, so the casing rules do not depend on the device
      // locale.
      val text = stringResource(R.string.jobs_action_document_dismiss).uppercase(Locale.ROOT)
      Text(text)
    }
  }

  object PositiveButtonContent :
    @Composable (RowScope) -> Unit {
    @Composable override fun invoke(scope: RowScope) {
      val text = stringResource(R.string.jobs_action_document_sign).uppercase(Locale.ROOT)
      Text(text)
    }
  }

  /**
   * Applies the caller's padding values around the dialog content.
   */
  object JobScreenBody : @Composable (PaddingValues) -> Unit {
    @Composable override fun invoke(paddingValues: PaddingValues) =
      Box(modifier = Modifier.padding(paddingValues)) {
        val job = SampleData.sampleJob
        // The document click goes to NoOpMediaFileHandler and the dismiss and sign lambdas are
        // empty, so no button click has any effect here.
        JobDetailsContent(job, NoOpMediaFileHandler, {}, {})
      }
  }
}
