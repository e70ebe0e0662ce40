package app.profile.ui2

import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.paging.lazy.ToggleRow

import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman

// Карточка настроек подработчика с переключателем
// Показывается в сворачиваемой секции с анимацией

@Composable
fun showWorkmanCard(workman: RCurrentUserWorkman?) {
    // Секция видна, только если тип подработчика это допускает
    val expanded = workman?.workmanType?.hasWorkSettings == true

    // Сворачиваемая секция с заголовком
    showCollapsible(title = stringResource(R.string.isReadyToOrder), expanded = expanded) {
        // Rendered only while expanded is true. That needs a non-null workman whose type reports
        // work settings. The disabled toggle shows isReady, treating null as false, and its
        // changes go nowhere.
        Card(modifier = Modifier.padding(horizontal = 16.dp)) {
            // Переключатель только отображает состояние и не изменяется
            ToggleRow(
                text = stringResource(R.string.v_about_work),
                checked = workman?.isReady == true,
                onCheckChange = NoOpBooleanHandler,
                enabled = false,
            )
        }
    }
}
