/*
 * Lays out the picker sheet as a scrollable column: a drag handle, a card holding the take and
 * pick buttons separated by a divider, and a full-width cancel button. It only renders and
 * forwards clicks to the three callbacks, so the caller decides what each does. The onlyPhoto flag
 * changes only the pick button's label.
 */
package app.photo.picker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.colors.AppPalette.extendedColorsLocal as LocalExtendedColors
import app.ui.actions.OutlinedIconButton as QugoNeutralButton
import app.ui.actions.TextIconButton as QugoTextButton

@Composable
internal fun PhotoPickerSheet(
    onlyPhoto: Boolean,
    onBackPressed: () -> Unit,
    onTakeClick: () -> Unit,
    onPickClick: () -> Unit,
) {
    val extendedColors = LocalExtendedColors.current
    // Vertical scroll keeps every button reachable when the sheet is taller than the space given
    // to it.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, end = 16.dp, bottom = 28.dp)
    ) {
        BottomSheetHandle()
        // The card fill comes from the app's extended palette rather than the Material colors.
        Surface(
            modifier = Modifier.padding(top = 28.dp, bottom = 12.dp),
            shape = MaterialTheme.shapes.medium,
            color = extendedColors.grayCard
        ) {
            // The two weighted buttons below share this minimum height equally once the divider
            // has taken its own.
            Column(
                modifier = Modifier
                    .defaultMinSize(minHeight = 128.dp)
            ) {
                // Rectangle shape lets the button fill the card edge to edge, leaving the rounded
                // corners to the surface.
                QugoTextButton(
                    onClick = onTakeClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    shape = RectangleShape,
                    content = PickerComposables.takeButton
                )
                Divider(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .fillMaxWidth()
                )
                // Unlike the take button, its content is built inline because the label depends on
                // onlyPhoto: the only-photo label when true, the general description otherwise.
                QugoTextButton(
                    onClick = onPickClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    shape = RectangleShape
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_photo),
                        contentDescription = stringResource(R.string.photo_picker_only_photo_mode_label),
                        modifier = Modifier.padding(end = 8.dp)
                    )
                    Text(
                        text = stringResource(
                            if (onlyPhoto) R.string.photo_picker_only_photo_mode_label
                            else R.string.photo_picker_description
                        ).uppercase()
                    )
                }
            }
        }
        // Cancel forwards to onBackPressed, which the sheet content maps to a plain pop.
        QugoNeutralButton(
            onClick = onBackPressed,
            modifier = Modifier.fillMaxWidth(),
            content = PickerComposables.neutralButton
        )
    }
}
