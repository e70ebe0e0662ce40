/*
 * Holds three composable lambdas as fields of a singleton: one shows EmptyState with the caller's
 * modifier, one shows a padded sample DocumentItem, and one shows PagingProgressBar.
 */
package edo.ui

import app.paging.lazy.PagingProgressBar
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.edo.sample.SampleDocument

internal object DocumentListComposables {
  val `lambda-1`: @Composable (Modifier) -> Unit = { modifier: Modifier ->
    EmptyState(
      modifier = modifier
    )
  }

  val `lambda-2`: @Composable (Modifier) -> Unit = { modifier: Modifier ->
    Box(
      modifier = Modifier
        .padding(vertical = 4.dp)
    ) {
      // The caller's modifier goes to DocumentItem, not the Box, so the fixed 4.dp vertical
      // padding stays outside it.
      DocumentItem(
        document = SampleDocument.sampleDocument,
        onClick = EmptyUnitLambda(),
        modifier = modifier,
      )
    }
  }

  val `lambda-3`: @Composable () -> Unit = {
    PagingProgressBar()
  }
}
