/*
 * Five composable list rows that share one layout: an optional divider, then a full-width
 * clickable row at least 56dp tall holding a weighted text label and a trailing element. The
 * navigation-style rows hand taps straight to onClick. The toggle and check rows send the inverse
 * of the `checked` value they were given to onCheckChange and keep no state of their own, so the
 * caller must store the new value and pass it back before anything changes on screen. Each row
 * sits in a Column, so the caller's modifier covers both the divider and the row.
 */
package app.paging.lazy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.chart.SmallBodyText
import app.theme.colors.AppPalette
import app.ui.placeholder.loadingPlaceholder

/**
 * Label with a trailing forward arrow; the divider is off by default.
 */
@Composable
fun TextButtonRow(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showDivider: Boolean = false
) {
    Column(modifier = modifier) {
        if (showDivider) {
            // The divider is inset by the same 20dp as the row's horizontal padding, so it lines
            // up with the text rather than running edge to edge.
            Divider(modifier = Modifier.padding(horizontal = 20.dp))
        }
        // Because clickable comes before padding, the padded margins also respond to taps. The
        // 56dp is only a minimum, so a long wrapped label makes the row taller.
        Row(
            modifier = Modifier
                .defaultMinSize(minHeight = 56.dp)
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the label whatever width the trailing icon leaves over, so long
            // text wraps instead of pushing the arrow out of the row.
            SmallBodyText(
                text = text,
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 16.dp)
            )
            Icon(
                painter = painterResource(R.drawable.ic_arrow_forward),
                contentDescription = stringResource(R.string.open_page),
                modifier = Modifier
                    .padding(start = 12.dp)
                    .size(24.dp),
                tint = AppPalette.extendedColorsLocal.current.onSurfaceGray
            )
        }
    }
}

/**
 * Adds a coloured circle and a trailing count to the navigation row, and shows the divider by
 * default, unlike the other rows here.
 */
@Composable
fun IconTextRow(
    color: Color,
    text: String,
    dot: Int?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showDivider: Boolean = true
) {
    Column(modifier = modifier) {
        if (showDivider) {
            Divider(modifier = Modifier.padding(horizontal = 20.dp))
        }
        Row(
            modifier = Modifier
                .defaultMinSize(minHeight = 56.dp)
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The two padding calls stack: 7dp on every side, plus 6dp more at the end, which
            // leaves 13dp between the circle and the label.
            Icon(
                painter = painterResource(R.drawable.ic_circle),
                contentDescription = stringResource(R.string.color_dot),
                modifier = Modifier
                    .padding(7.dp)
                    .padding(end = 6.dp),
                tint = color
            )
            SmallBodyText(
                text = text,
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 16.dp)
            )
            // A null dot shows empty text with loadingPlaceholder(true); dot = 42 shows "42"
            // aligned to the end. The 24dp minimum width keeps the arrow in the same place whether
            // the count is empty or has one or more digits.
            SmallBodyText(
                text = dot?.toString() ?: "",
                modifier = Modifier
                    .padding(start = 12.dp)
                    .defaultMinSize(minWidth = 24.dp)
                    .loadingPlaceholder(dot == null),
                textAlign = TextAlign.End
            )
            Icon(
                painter = painterResource(R.drawable.ic_arrow_forward),
                contentDescription = stringResource(R.string.open_page),
                modifier = Modifier
                    .padding(start = 12.dp)
                    .size(24.dp),
                tint = AppPalette.extendedColorsLocal.current.onSurfaceGray
            )
        }
    }
}

/**
 * Leading icon supplied by the caller, with the label reused as its content description. The label
 * has no vertical padding, so the row's height comes from the 56dp minimum unless the text wraps.
 */
@Composable
fun IconButtonRow(
    text: String,
    icon: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showDivider: Boolean = false
) {
    Column(modifier = modifier) {
        if (showDivider) {
            Divider(modifier = Modifier.padding(horizontal = 20.dp))
        }
        Row(
            modifier = Modifier
                .defaultMinSize(minHeight = 56.dp)
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = icon,
                contentDescription = text,
                modifier = Modifier.size(24.dp),
                tint = AppPalette.extendedColorsLocal.current.onSurfaceGray
            )
            SmallBodyText(
                text = text,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp)
            )
        }
    }
}

/**
 * The same `enabled` flag controls both the row's clickable and the Switch, so disabling one
 * disables the other.
 */
@Composable
fun ToggleRow(
    text: String,
    checked: Boolean,
    onCheckChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    showDivider: Boolean = false
) {
    Column(modifier = modifier) {
        if (showDivider) {
            Divider(modifier = Modifier.padding(horizontal = 20.dp))
        }
        Row(
            modifier = Modifier
                .defaultMinSize(minHeight = 56.dp)
                .fillMaxWidth()
                .clickable(enabled = enabled) { onCheckChange(!checked) }
                .padding(start = 20.dp, end = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SmallBodyText(
                text = text,
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 16.dp)
            )
            // The Switch gets the same callback, so using it directly reports the new value the
            // same way a tap on the row does; its thumb takes the theme's primary colour when
            // checked.
            Switch(
                checked = checked,
                onCheckedChange = onCheckChange,
                enabled = enabled,
                colors = SwitchDefaults.colors(checkedThumbColor = MaterialTheme.colors.primary)
            )
        }
    }
}

/**
 * Works like ToggleRow with a Checkbox, but has no `enabled` parameter, so the row and the box
 * always respond to taps.
 */
@Composable
fun CheckRow(
    text: String,
    checked: Boolean,
    onCheckChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    showDivider: Boolean = false
) {
    Column(modifier = modifier) {
        if (showDivider) {
            Divider(modifier = Modifier.padding(horizontal = 20.dp))
        }
        Row(
            modifier = Modifier
                .defaultMinSize(minHeight = 56.dp)
                .fillMaxWidth()
                .clickable { onCheckChange(!checked) }
                .padding(start = 20.dp, end = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SmallBodyText(
                text = text,
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 16.dp)
            )
            // The checkbox takes the theme's primary colour when checked and reports changes
            // through the same callback as the row.
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckChange,
                colors = CheckboxDefaults.colors(checkedColor = MaterialTheme.colors.primary)
            )
        }
    }
}
