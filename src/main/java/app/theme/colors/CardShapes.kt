/*
 * Builds one Material Shapes set: the small and medium shapes round all corners by 12dp, while the
 * large shape rounds only its top two corners by 16dp.
 */
package app.theme.colors

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

internal object CardShapes {
    val cardShape = Shapes(
        RoundedCornerShape(12.dp),
        RoundedCornerShape(12.dp),
        RoundedCornerShape(
            CornerSize(16.dp),
            CornerSize(16.dp),
            CornerSize(0.dp),
            CornerSize(0.dp),
        ),
    )
}
