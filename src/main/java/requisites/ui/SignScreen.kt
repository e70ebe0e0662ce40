/*
 * Lays out the requisites entry screen: a top bar with a back action, the requisites form as the
 * main content, and a bottom area holding cancel and confirm buttons. All input state, errors and
 * BIK suggestions come from the caller. The screen only forwards them to the form and routes
 * clicks back out. One enabled flag gates both bottom buttons and the form together, so the caller
 * can lock the whole screen at once.
 */
package requisites.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import app.chart.TopAppBar
import app.config.WorkmanType
import app.paging.lazy.bottomBar as QugoBottomButtonsLayout
import app.ui.actions.OutlinedIconButton as QugoNeutralButton
import app.ui.actions.FilledIconButton as QugoPositiveButton
import requisitesform.RequisitesFormErrors
import requisitesform.RequisitesFormState
import ru.dravitia.mobile.core_data.data.remote.response.RDaDataBikSuggestion
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding

/**
 * Cancel in the bottom area calls onBackPressed, the same callback as the top bar's back action,
 * and confirm calls onSubmit; no validation happens here.
 */
@Composable
fun SignScreen(
    onBackPressed: () -> Unit,
    enabled: Boolean,
    workmanType: WorkmanType,
    fieldsState: RequisitesFormState,
    fieldsError: RequisitesFormErrors,
    bikSuggestions: List<RDaDataBikSuggestion>,
    onSubmit: () -> Unit
) {
    // Handed to the form so that its keyboard actions can move or clear focus.
    val focusManager = LocalFocusManager.current
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.sign_screen_title),
                onBackPressed = onBackPressed
            )
        },
        backgroundColor = MaterialTheme.colors.background
    ) {
        // The Scaffold's inner padding is applied here so the content and buttons clear the top
        // bar.
        QugoBottomButtonsLayout(
            modifier = Modifier.padding(it),
            bottomButtons = {
                QugoNeutralButton(
                    onClick = onBackPressed,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = enabled,
                    content = BottomButtonLabels.cancelButtonLabel
                )
                QugoPositiveButton(
                    onClick = onSubmit,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = enabled,
                    content = BottomButtonLabels.confirmButtonLabel
                )
            },
            content = {
                RequisitesFormContent(
                    workmanType = workmanType,
                    requisitesFormState = fieldsState,
                    enabled = enabled,
                    requisitesFormErrors = fieldsError,
                    bikSuggestions = bikSuggestions,
                    focusManager = focusManager
                )
            }
        )
    }
}
