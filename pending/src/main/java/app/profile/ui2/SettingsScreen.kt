package app.profile.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.paging.lazy.RowComponents
import app.workman.details.AppUtils

/**
 * Секция дополнительных настроек профиля:
 * - Помощь
 * - О приложении
 * - Юридическая информация
 * - Удаление профиля
 * Использует сворачиваемые секции с анимацией
 */
@Composable
fun showSettings(
    onSupportClick: () -> Unit,
    onAboutClick: () -> Unit,
    onJuristicClick: () -> Unit,
    onDeleteClick: () -> Unit,
) {
    // Shown with the default expanded = true, so this section is always visible.
    showCollapsible(
        title = R.string.settings.AppUtils(),
    ) {
        Card(
            modifier = Modifier.padding(horizontal = 16.dp),
        ) {
            Column {
                // The first row has no divider. Each later row sets showDivider so a line
                // separates it from the row above.
                RowComponents.TextButtonRow(
                    title = R.string.help.AppUtils(),
                    onClick = onSupportClick,
                )
                // Label comes from the o_stats_progress_card_way_title resource although the row's
                // handler is onAboutClick.
                RowComponents.TextButtonRow(
                    title = R.string.o_stats_progress_card_way_title.AppUtils(),
                    onClick = onAboutClick,
                    showDivider = true,
                )
                RowComponents.TextButtonRow(
                    title = R.string.juridic_info.AppUtils(),
                    onClick = onJuristicClick,
                    showDivider = true,
                )
                RowComponents.TextButtonRow(
                    title = R.string.delete_profile.AppUtils(),
                    onClick = onDeleteClick,
                    showDivider = true,
                )
            }
        }
    }
}
