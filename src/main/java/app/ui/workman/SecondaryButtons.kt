/*
 * Holds ready-made composable slot contents: button texts read from string resources, and two
 * label texts.
 */
package app.ui.workman

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Each property is created once with the object and reused wherever a slot of that shape is
 * expected.
 */
object SecondaryButtons {
  /** Content of the cancel text button. */
  val closeButton: @Composable RowScope.() -> Unit = @Composable {
    Text(text = stringResource(R.string.label_cancel))
  }
  /** Content of the positive button, upper-cased. */
  val confirmButton: @Composable RowScope.() -> Unit = @Composable {
    // The resource string is upper-cased on each composition.
    Text(text = stringResource(R.string.label_save).uppercase())
  }
  /**
   * Field label text from label_help.
   */
  val supportLabel: @Composable () -> Unit = @Composable {
    Text(text = stringResource(R.string.label_help))
  }
  /**
   * Field label text from label_support.
   */
  val noteLabel: @Composable () -> Unit = @Composable {
    Text(text = stringResource(R.string.label_support))
  }
}
