package app.ui.phonesuccess

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chart.BodyText
import app.chart.HeadlineText
import app.ui.actions.FilledIconButton

/**
 * Last step of the phone change: confirms the new number; onNext leaves the flow.
 */
@Composable
fun PhoneSuccessScreen(onNext: () -> Unit, newPhone: String) {
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HeadlineText(text = "Номер телефона изменён", textAlign = TextAlign.Center)
        BodyText(text = newPhone, textAlign = TextAlign.Center)
        FilledIconButton(onClick = onNext, modifier = Modifier.fillMaxWidth()) {
            Text(text = "Готово")
        }
    }
}
