/*
 * Renders one document as a full-width clickable card. The top row shows the name, the sender and,
 * for SUBMITTED documents only, an unread label. The bottom row shows the formatted date and a
 * trailing slot that holds a checkbox, a status badge or a plain spacer. DocumentStatus turns a
 * status into colors and text, then hands them to renderStateData. The checked state is not stored
 * here: the caller passes isChecked and gets changes back through onCheckedChange.
 */
package edo.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import format.formatDate
import ru.dravitia.mobile.feature_edo.R
import ru.dravitia.mobile.feature_edo.data.remote.response.RDocument
import app.chat.bubble.StateUiData
import app.chat.bubble.renderStateData
import app.theme.colors.AppPalette
import app.chart.BodyText
import app.chart.LabelText
import app.chart.OverlineText

/**
 * The trailing slot is chosen by priority: selectionMode, then showStatus, then an empty spacer. A
 * true selectionMode therefore hides the badge even when showStatus is true.
 */
@Composable
fun DocumentItem(
    document: RDocument,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    /** Показывать ли бейдж статуса справа */
    showStatus: Boolean = true,
    /** Режим выбора. Если true — вместо бейджа рисуется Checkbox. */
    selectionMode: Boolean = false,
    /** Состояние чекбокса в режиме выбора */
    isChecked: Boolean = false,
    /** Колбэк изменения состояния чекбокса */
    onCheckedChange: (Boolean) -> Unit = {},
) {
    // These are read from the composition local once per composition and used for both the card
    // background and the date icon tint.
    val extendedColors = AppPalette.extendedColorsLocal.current

    // A tap anywhere on the card calls onClick. The checkbox reports its changes through
    // onCheckedChange instead.
    Surface(
        onClick = { onClick() },
        modifier = modifier.fillMaxWidth(),
        color = extendedColors.onSurfaceGray,
    ) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Название документа
            Row(
                modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) gives the text column only the width left after the unread label, so
                // a long name cannot push the label out of the row.
                Column(
                    modifier = Modifier.weight(1f, fill = true),
                ) {
                    // ifBlank turns an empty or whitespace-only name into null, so a blank name
                    // falls back to the same string as a missing template or name. For example, a
                    // name of "  " shows the fallback text.
                    val documentName = document.template?.name?.ifBlank { null }
                        ?: stringResource(R.string.shared___read_not_spec)
                    BodyText(
                        text = documentName,
                        color = MaterialTheme.colorScheme.onSurface,
                    )
                    OverlineText(
                        text = document.sender.name,
                    )
                }
                // Only SUBMITTED gets this label. RECEIVED shares the same badge in DocumentStatus
                // but shows no unread label.
                if (document.status == RDocument.Status.SUBMITTED){
                    LabelText(
                        text = stringResource(R.string.not_yet_read),
                        modifier = Modifier.padding(start = 16.dp),
                        color = MaterialTheme.colorScheme.primary,
                    )
                }
            }
            // Bottom alignment keeps the date row and the trailing slot level along their lower
            // edge, even though the badge and checkbox use different paddings.
            Row(
                verticalAlignment = Alignment.Bottom,
            ) {
                // weight(1f) makes the date take the free width, which pushes the checkbox, badge
                // or spacer to the end of the row.
                Row(
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .padding(start = 20.dp, bottom = 20.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_round_date_range_24),
                        contentDescription = stringResource(R.string.date),
                        modifier = Modifier
                            .size(16.dp)
                            .padding(top = 1.dp),
                        tint = extendedColors.onSurfaceGray,
                    )
                    OverlineText(
                        text = formatDate(document.date),
                        modifier = Modifier.padding(start = 4.dp),
                    )
                }
                // Бейдж статуса или чекбокс (режим выбора)
                when {
                    // This is checked first, so it wins whenever selection mode is on, whatever
                    // showStatus is.
                    selectionMode -> Checkbox(
                        checked = isChecked,
                        onCheckedChange = onCheckedChange,
                        modifier = Modifier.padding(start = 8.dp, top = 2.dp, end = 8.dp, bottom = 8.dp),
                        colors = CheckboxDefaults.colors(
                            checkedColor = MaterialTheme.colorScheme.primary,
                        ),
                    )
                    showStatus -> DocumentStatus(
                        status = document.status,
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 20.dp, bottom = 20.dp),
                    )
                    else -> {
                        // The 20.dp width matches the badge's end padding, so the date row keeps
                        // the same right margin when no badge is drawn.
                        Spacer(
                            modifier = Modifier.width(20.dp),
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun DocumentStatus(
    status: RDocument.Status,
    modifier: Modifier = Modifier,
) {
    val statusData =
        when {
            // SUBMITTED and RECEIVED map to the same orange "received" badge.
            status == RDocument.Status.SUBMITTED || status == RDocument.Status.RECEIVED -> StateUiData(
                color = AppPalette.getStateCardColors.deepOrangeBackground,
                content = AppPalette.getStateCardColors.deepOrangeContent,
                text = stringResource(R.string.received),
            )
            status == RDocument.Status.SIGNED_BY_RECIPIENT -> StateUiData(
                color = AppPalette.getStateCardColors.lightGreenBackground,
                content = AppPalette.getStateCardColors.lightGreenContent,
                text = stringResource(R.string.shared___signed),
            )
            status == RDocument.Status.REJECTED_BY_RECIPIENT -> StateUiData(
                color = AppPalette.getStateCardColors.lightRedBackground,
                content = AppPalette.getStateCardColors.lightRedContent,
                text = stringResource(R.string.shared___rejected),
            )
            else -> null
        }

    // The modifier is used only when a badge is drawn, so statuses not listed above emit nothing
    // in the slot.
    if (statusData != null) renderStateData(statusData, modifier)
}
