/*
 * Keeps shared dialog pieces as values: a neutral button label that shows the dismiss string in
 * upper case, that label wrapped as a composable lambda instance, and a preview that shows
 * ActionDialog with a no-op action.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object DialogComposables2 {
    private val NeutralButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.label_dismiss).uppercase())
    }

    val neutralButtonLambda = androidx.compose.runtime.internal
        .composableLambdaInstance(-1305807724, false, NeutralButtonLabel)

    val dialogPreviewContent: @Composable () -> Unit = {
        ActionDialog(NoopAction, {})
    }
}
