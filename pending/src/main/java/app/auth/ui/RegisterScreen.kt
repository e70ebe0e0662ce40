package app.auth.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.chart.TopAppBar
import app.environment.PHONE_LABEL
import app.mask.InputMask
import app.theme.Dimens
import app.ui.actions.FilledIconButton
import app.ui.actions.MaskedTextField
import app.ui.actions.TextIconButton
import ru.dravitia.mobile.feature_auth.R

/**
 * Registration form: name and phone with their errors, the submit button, and in debug builds a
 * button that fills in test data.
 */
@Composable
fun RegisterScreen(
    onBack: () -> Unit,
    showBack: Boolean,
    enabled: Boolean,
    name: String,
    onNameChange: (String) -> Unit,
    nameError: String?,
    phone: String,
    onPhoneChange: (String) -> Unit,
    phoneError: String?,
    onSubmit: () -> Unit,
    showGenerateButton: Boolean,
    onGenerateClick: () -> Unit,
) {
    val nameMask = remember(onNameChange) { InputMask(onNameChange) }
    val phoneMask = remember(onPhoneChange) { InputMask(onPhoneChange, InputMask.phonePattern) }
    Scaffold(
        topBar = {
            TopAppBar(title = REGISTER_TITLE, onBackPressed = onBack, showBackButton = showBack)
        }
    ) { paddings ->
        Column(
            modifier = Modifier
                .padding(paddings)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = Dimens.screenHorizontalPadding, vertical = Dimens.screenVerticalPadding)
        ) {
            MaskedTextField(
                value = name,
                mask = nameMask,
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                label = { Text(stringResource(R.string.personal_data_first_name)) },
                supportingText = nameError,
                isError = nameError != null,
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words, imeAction = ImeAction.Next),
            )
            MaskedTextField(
                value = phone,
                mask = phoneMask,
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                enabled = enabled,
                label = { Text(PHONE_LABEL) },
                supportingText = phoneError,
                isError = phoneError != null,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { onSubmit() }),
            )
            Spacer(Modifier.weight(1f))
            if (showGenerateButton) {
                TextIconButton(onClick = onGenerateClick, modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                    Text(GENERATE_LABEL)
                }
            }
            FilledIconButton(
                onClick = onSubmit,
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                enabled = enabled,
            ) {
                Text(stringResource(R.string.common_continue))
            }
        }
    }
}

/** Labels without a string resource yet. */
private const val REGISTER_TITLE = "Регистрация"
private const val GENERATE_LABEL = "Заполнить тестовыми данными"
