/*
 * Holds a single shared composable lambda that draws the close icon, used as FileItem's action
 * button content.
 */
package app.chat.bubble

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Icon
import app.theme.colors.AppPalette
import androidx.compose.ui.res.stringResource

object FileRowCache {
    /**
     * The tint is read from the palette each time it composes.
     */
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_twotone_close_24),
            contentDescription = stringResource(id = R.string.delete),
            tint = AppPalette.extendedColorsLocal.current.onDocCard,
        )
    }
}
