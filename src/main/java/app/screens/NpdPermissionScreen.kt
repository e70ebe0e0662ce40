/*
 * Shows the link state held by NpdPermissionViewModel and lets the user act on it. On first
 * composition it asks the model to refresh, sends the model's uiEvents to the snackbar, and
 * redraws from errorMessage and loading. While errorMessage is null, the state content and the
 * action row show CHECKING. The primary action depends on the state read in the current
 * composition: OK calls onSuccess, and any other state opens the model's configValue URL.
 */
package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.chart.BodyText
import app.chart.HelpButton
import app.chart.TopAppBar
import app.compose.composableCollect
import app.stepper.refresh
import app.ui.workman.ActionRowContent
import app.ui.workman.SmzStateContent
import app.workman.details.openUrl
import ru.dravitia.mobile.R
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanSmzState.SmzStatus
import ru.dravitia.mobile.feature_stepper.ui.vm.NpdPermissionViewModel

/**
 * The permission check for "Мой налог": shows the state the backend reports for the workman's link,
 * checks it again on request, opens "Мой налог" while there is no access, and goes on ([onSuccess])
 * once the state is OK.
 */
@Composable
internal fun NpdPermissionScreen(
    snackbarHostState: SnackbarHostState,
    navController: NavController,
    showSupport: () -> Unit,
    onSuccess: () -> Unit,
) {
    val context = LocalContext.current
    val model = hiltViewModel<NpdPermissionViewModel>()
    // Keyed on the model, so the refresh runs once per view model instance and not on every
    // recomposition.
    LaunchedEffect(model) { model.refresh() }
    model.uiEvents.composableCollect { snackbarHostState.showSnackbar(it) }
    // errorMessage holds an SmzStatus or null; it is compared with SmzStatus.OK and falls back to
    // CHECKING below.
    val state = model.errorMessage.value
    Scaffold(topBar = {
        TopAppBar(
            title = stringResource(R.string.npd_permissions_title),
            onBackPressed = { navController.popBackStack() },
            actions = { HelpButton(onClick = showSupport) },
        )
    }) { padding ->
        Column(Modifier.padding(padding).padding(16.dp)) {
            BodyText(stringResource(R.string.npd_permissions_text), Modifier.padding(bottom = 16.dp))
            // The first argument always has a value, while the raw, possibly null state is passed
            // as the second.
            SmzStateContent(state ?: SmzStatus.CHECKING, state)
            // All three buttons are disabled while the model is loading. The secondary action runs
            // the same refresh as the launch effect.
            ActionRowContent(
                smzState = state ?: SmzStatus.CHECKING,
                enabled = !model.loading.value,
                onPrimaryClick = { if (state == SmzStatus.OK) onSuccess() else context.openUrl(model.configValue) },
                onSecondaryClick = { model.refresh() },
                onTertiaryClick = showSupport,
            )
        }
    }
}
