package app.environment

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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.chart.TopAppBar
import app.mask.InputMask
import app.theme.Dimens
import app.ui.actions.FilledIconButton
import app.ui.actions.MaskedTextField
import app.ui.actions.TextIconButton
import androidx.compose.material.OutlinedTextField

/**
 * The phone login form: a phone field that takes only "7" and up to ten more digits, its error,
 * the log-in button and the restore-access link. The password field is shown only when
 * isPasswordVisible is set.
 */
@Composable
fun LoginContent(
    onBackClick: () -> Unit,
    authPressed: Boolean,
    isAuthorized: Boolean,
    password: String,
    setPassword: (String) -> Unit,
    passwordError: String?,
    phone: String,
    setPhone: (String) -> Unit,
    phoneError: String?,
    onLoginPressed: () -> Unit,
    onRegisterClick: () -> Unit,
    isPasswordVisible: Boolean,
) {
    // Buttons are enabled while nothing is being sent and sign-in is open.
    val enabled = isAuthorized && !authPressed
    val phoneMask = remember(setPhone) { InputMask(setPhone, InputMask.phonePattern) }
    Scaffold(
        topBar = {
            TopAppBar(title = stringResource(R.string.profile_auth_title), onBackPressed = onBackClick)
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
                value = phone,
                mask = phoneMask,
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                label = { Text(PHONE_LABEL) },
                supportingText = phoneError,
                isError = phoneError != null,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { onLoginPressed() }),
            )
            if (isPasswordVisible) {
                OutlinedTextField(
                    value = password,
                    onValueChange = setPassword,
                    modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                    enabled = enabled,
                    isError = passwordError != null,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                    singleLine = true,
                )
                passwordError?.let { Text(it, modifier = Modifier.padding(top = 4.dp)) }
            }
            Spacer(Modifier.weight(1f))
            FilledIconButton(
                onClick = onLoginPressed,
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                enabled = enabled,
            ) {
                Text(stringResource(R.string.enter))
            }
            TextIconButton(
                onClick = onRegisterClick,
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            ) {
                Text(RESTORE_LABEL)
            }
        }
    }
}

/** Labels without a string resource yet. */
internal const val PHONE_LABEL = "Телефон"
private const val RESTORE_LABEL = "Восстановить доступ"
