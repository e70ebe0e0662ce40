/*
 * Composable function object that shows the held text uppercased with Kotlin's locale-invariant
 * conversion.
 */
package finances.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class UppercaseTextLambda(
    private val text: String
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text(text = text.uppercase())
    }
}
