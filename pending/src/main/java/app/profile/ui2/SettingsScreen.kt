package app.profile.ui2

import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.paging.lazy.TextButtonRow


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
        title = stringResource(R.string.settings),
    ) {
        Card(
            modifier = Modifier.padding(horizontal = 16.dp),
        ) {
            Column {
                // The first row has no divider. Each later row sets showDivider so a line
                // separates it from the row above.
                TextButtonRow(
                    text = stringResource(R.string.help),
                    onClick = onSupportClick,
                )
                // Label comes from the o_stats_progress_card_way_title resource although the row's
                // handler is onAboutClick.
                TextButtonRow(
                    text = stringResource(R.string.o_stats_progress_card_way_title),
                    onClick = onAboutClick,
                    showDivider = true,
                )
                TextButtonRow(
                    text = stringResource(R.string.juridic_info),
                    onClick = onJuristicClick,
                    showDivider = true,
                )
                TextButtonRow(
                    text = stringResource(R.string.delete_profile),
                    onClick = onDeleteClick,
                    showDivider = true,
                )
            }
        }
    }
}
