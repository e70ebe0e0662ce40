/*
 * Keeps one composable lambda that shows the authorization string resource as Text, created once
 * and shared by all callers.
 */
package app.ui.workman

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object DocumentsLambdas {
  @JvmField
  val authorizationText: @Composable () -> Unit = {
    Text(
      text = stringResource(id = R.string.s_to_authorization)
    )
  }
}
