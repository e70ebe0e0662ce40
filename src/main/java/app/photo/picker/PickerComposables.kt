/*
 * Holds button content lambdas created once and shared across compositions: the take button's
 * camera icon and label, and the cancel button's label. Each renders inside the button's row
 * scope, and labels are uppercased at composition from string resources.
 */
package app.photo.picker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

internal object PickerComposables {

    /**
     * The icon description reuses the visible label text.
     */
    val takeButton: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_photo_camera),
            contentDescription = stringResource(R.string.photo_picker_take_photo_hint),
            modifier = Modifier.padding(end = 8.dp)
        )
        Text(text = stringResource(R.string.photo_picker_take_photo_hint).uppercase())
    }

    val neutralButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.cancel).uppercase())
    }
}
