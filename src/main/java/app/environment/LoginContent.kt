/*
 * Lays out the phone login form in a Scaffold, hands the fields to ScreenContent and invokes the
 * composable it returns at once. The hidden password goes to the top slot and the phone to the
 * bottom slot. The register callback is what the restore link triggers, and the skip button is
 * always off, so its callback is empty. authPressed and isAuthorized only feed the continue
 * button's enabled state.
 */
package app.environment

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import app.chart.TopAppBar
import app.mask.InputMask
import app.state.PageState

/**
 * The phone login form: ScreenContent with the phone field only, its error, the restore-access
 * link and the log-in button. The password is not part of this form (isPasswordVisible false).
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
    val focusManager = LocalFocusManager.current
    // Keyed on the focus manager, so one PageState serves the form until that manager changes.
    val pageState = remember(focusManager) { PageState(focusManager) }
    val passwordMask = remember(setPassword) { InputMask(setPassword) }
    // Each mask is rebuilt when its setter lambda changes identity; only the phone mask is given a
    // pattern, so the two fields are masked differently.
    val phoneMask = remember(setPhone) { InputMask(setPhone, InputMask.phonePattern) }
    Scaffold(
        topBar = {
            TopAppBar(title = stringResource(R.string.profile_auth_title), onBackPressed = onBackClick)
        }
    ) { paddings ->
        Surface(modifier = Modifier.padding(paddings)) {
            // The top field is the hidden password one; without it the restore link is shown.
            ScreenContent(
                showTopField = isPasswordVisible,
                topSubtitle = passwordError,
                topTitle = password,
                topTextStyle = passwordMask,
                bottomSubtitle = phoneError,
                bottomTitle = phone,
                bottomTextStyle = phoneMask,
                onRestoreClick = onRegisterClick,
                showSkipButton = false,
                onSkipClick = {},
                onContinueClick = onLoginPressed,
                // Sending is allowed while sign-in is open and nothing is being sent.
                continueEnabled = isAuthorized && !authPressed,
                pageState = pageState,
            )()
        }
    }
}
