package app.ui.phone

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.chart.BodyText
import app.chart.CaptionText
import app.chart.TopAppBar
import app.ui.actions.FilledIconButton
import app.ui.actions.TextFieldWithSupportingText

object ChangePhoneDialog {
    /**
     * First step of the phone change: the current number, a field for the new one and a button
     * that sends it for checking. error is the server's message for the new number.
     */
    @Composable
    fun changePhoneScreen(
        onBack: () -> Unit,
        isStepEnabled: Boolean,
        currentPhone: String,
        newPhone: String,
        error: String?,
        onValueChange: (String) -> Unit,
        onNext: () -> Unit,
    ) {
        Scaffold(
            topBar = { TopAppBar(title = "Изменение номера телефона", onBackPressed = onBack) },
        ) { padding ->
            Column(
                modifier = Modifier.padding(padding).padding(16.dp).fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                CaptionText(text = "Текущий номер")
                BodyText(text = currentPhone)
                TextFieldWithSupportingText(
                    value = newPhone,
                    onValueChange = onValueChange,
                    enabled = isStepEnabled,
                    label = { Text(text = "Новый номер") },
                    supportingText = error,
                    isError = error != null,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                )
                Spacer(Modifier.weight(1f))
                FilledIconButton(onClick = onNext, modifier = Modifier.fillMaxWidth(), enabled = isStepEnabled) {
                    Text(text = "Продолжить")
                }
            }
        }
    }
}
