package app.jobs.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.colors.AppPalette.extendedColorsLocal

/**
 * Square 56 dp send button with a faint tinted background and no elevation.
 */
class SendButtonContent(val onClick:  () -> Unit): (BoxScope, Composer?, Int) -> Unit {
    @Composable
    override fun invoke(p1: BoxScope, composer: Composer?, p3: Int) {
        Button(
            onClick = onClick,
            modifier = Modifier.size(56.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.d().copy(alpha = 0.04f),
                contentColor = extendedColorsLocal.current.onSurfaceGray
            ),
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
            content = { SendIcon() }
        )
    }
}
