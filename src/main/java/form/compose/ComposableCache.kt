/*
 * Holds one lambda, created once, that draws the optional-field label as overline text padded 8 dp
 * sideways and 2 dp vertically, for AnimatedFormSection.
 */
package form.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chart.OverlineText
import androidx.compose.ui.res.stringResource

object ComposableCache {
    val buttonIconLambda: @Composable () -> Unit = {
        OverlineText(
            stringResource(R.string.field_optional),
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp)
        )
    }
}
