/*
 * Supplies four composable button labels as RowScope lambdas, meant to be passed as button
 * content. Each public value wraps a private object whose Content extension reads one string
 * resource and shows it in upper case through a Text. The objects hold no state, so each lambda
 * can be reused on every call. The RowScope receiver means Content can only be called from inside
 * a row-scoped slot.
 */
package document

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text

internal object DocumentButtons {

    /**
     * The with block brings the object into scope, so its RowScope extension Content runs on the
     * lambda's own row receiver.
     */
    val NEGATIVE_OUTLINED_BUTTON: @Composable RowScope.() -> Unit = { with(ComposableNegativeOutlinedButton) { Content() } }
    val POSITIVE_BUTTON: @Composable RowScope.() -> Unit = { with(ComposablePositiveButton) { Content() } }
    val NEUTRAL_BUTTON: @Composable RowScope.() -> Unit = { with(ComposableNeutralButton) { Content() } }
    val NEGATIVE_BUTTON: @Composable RowScope.() -> Unit = { with(ComposableNegativeButton) { Content() } }

    private object ComposableNegativeOutlinedButton {

        @Composable
        fun RowScope.Content() {
            val string = stringResource(id = R.string.button_back)
            // Kotlin's uppercase() uses the invariant locale, so the label's case rules do not
            // change with the device language.
            val textUppercase = string.uppercase()
            Text(textUppercase)
        }

    }

    private object ComposablePositiveButton {

        @Composable
        fun RowScope.Content() {
            val string = stringResource(id = R.string.retry)
            val textUppercase = string.uppercase()
            Text(textUppercase)
        }

    }

    private object ComposableNeutralButton {

        @Composable
        fun RowScope.Content() {
            val string = stringResource(id = R.string.button_operation_document)
            val textUppercase = string.uppercase()
            Text(textUppercase)
        }

    }

    private object ComposableNegativeButton {

        @Composable
        fun RowScope.Content() {
            val string = stringResource(id = R.string.button_reject_document)
            val textUppercase = string.uppercase()
            Text(textUppercase)
        }

    }

}
