/*
 * Lays out the registration form inside a Scaffold with a top bar, then hands the fields, errors
 * and callbacks to ScreenContent and invokes the composable it returns at once. The screen keeps
 * no state of its own: the page focus state and both input masks are remembered from the focus
 * manager and the change callbacks. The name field fills ScreenContent's top slot and the phone
 * fills the bottom slot. The generate-data button takes the place of the skip button.
 */
package app.auth.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import app.chart.TopAppBar
import app.environment.ScreenContent
import app.mask.InputMask
import app.state.PageState

/**
 * Registration form: ScreenContent with the name and phone fields and their errors, the continue
 * button, and in debug builds the button that fills in test data.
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
    val focusManager = LocalFocusManager.current
    // Keyed on the focus manager, so the same PageState survives recompositions and is replaced
    // only when that manager changes.
    val pageState = remember(focusManager) { PageState(focusManager) }
    val nameMask = remember(onNameChange) { InputMask(onNameChange) }
    // Each mask is keyed on its callback, so a new lambda identity rebuilds the mask; only the
    // phone mask is given a pattern.
    val phoneMask = remember(onPhoneChange) { InputMask(onPhoneChange, InputMask.phonePattern) }
    Scaffold(
        topBar = {
            TopAppBar(title = REGISTER_TITLE, onBackPressed = onBack, showBackButton = showBack)
        }
    ) { paddings ->
        Surface(modifier = Modifier.padding(paddings)) {
            // The name field needs the top slot, so showTopField is on; the restore callback is
            // left as an empty lambda.
            ScreenContent(
                showTopField = true,
                topSubtitle = nameError,
                topTitle = name,
                topTextStyle = nameMask,
                bottomSubtitle = phoneError,
                bottomTitle = phone,
                bottomTextStyle = phoneMask,
                onRestoreClick = {},
                showSkipButton = showGenerateButton,
                onSkipClick = onGenerateClick,
                onContinueClick = onSubmit,
                continueEnabled = enabled,
                pageState = pageState,
            )()
        }
    }
}

/** The screen's title, as the auth graph names the route. */
private const val REGISTER_TITLE = "Регистрация"
