package app.ui.workman

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Holding composable lambdas in an object keeps their identity stable across recompositions, so
 * buttons and fields that take them are not redrawn for a new lambda.
 */
object ButtonComposables {
  /** Content of the cancel text button. */
  val cancelButton: @Composable RowScope.() -> Unit = @Composable {
    Text(text = stringResource(R.string.label_cancel))
  }
  /** Content of the positive button, upper-cased. */
  val positiveButton: @Composable RowScope.() -> Unit = @Composable {
    // The label is upper-cased at display time, so the string resource itself can stay in normal
    // case.
    Text(text = stringResource(R.string.label_save).uppercase())
  }
  /** Label of the card number field. */
  val secondaryLabel: @Composable () -> Unit = @Composable {
    Text(text = stringResource(R.string.label_secondary))
  }
  /** Label of the account number field. */
  val hintLabel: @Composable () -> Unit = @Composable {
    Text(text = stringResource(R.string.label_hint))
  }
}
