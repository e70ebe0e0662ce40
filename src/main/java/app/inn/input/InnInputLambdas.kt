/*
 * Holds fixed composable slot lambdas that show string resources as Text: two RowScope button
 * labels and one field label.
 */
package app.inn.input

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object InnInputLambdas {
    val textButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.button_cancel))
    }

    /**
     * Upper-cases the resource text before showing it; the other two lambdas show their text
     * unchanged.
     */
    val positiveButtonLambda: @Composable RowScope.() -> Unit = {
        val label = stringResource(R.string.received_at_ytd).uppercase()
        Text(label)
    }

    val labelLambda: @Composable () -> Unit = {
        val label = stringResource(R.string.data_type_inn)
        Text(label)
    }
}
