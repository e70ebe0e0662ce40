/*
 * Returns a fixed 56 dp on every call; TopBarKt wraps it in lazy.
 */
package app.chart

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class DensityFactory : Function0<Dp> {
    override fun invoke() = 56.dp
}
