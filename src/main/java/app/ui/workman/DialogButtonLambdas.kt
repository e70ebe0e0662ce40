/*
 * Provides composable content lambdas with a RowScope receiver, the shape of a Button content
 * slot, for dialog buttons. Each one looks up its string resource during composition, so the text
 * follows the current configuration, and then shows it uppercased.
 */
package app.ui.workman

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Содержимое кнопок: две нейтральные и одна позитивная.
 * Текст выводится в верхнем регистре.
 */
internal object DialogButtonLambdas {
  @JvmField
  val cancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(id = R.string.s_cancel).uppercase(
      )
    )
  }

  @JvmField
  val leaveButtonContent: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(id = R.string.s_leave).uppercase(
      )
    )
  }

  @JvmField
  val positiveButtonContent: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(id = 2131886145).uppercase(
      )
    )
  }
}
