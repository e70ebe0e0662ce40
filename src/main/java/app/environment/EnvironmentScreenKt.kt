/*
 * Composables for choosing an EnvName. EnvironmentPicker shows a button with the current name and,
 * when it is tapped, opens EnvironmentNameDialog. The dialog keeps its own draft selection and
 * reports it only on confirm. The picker owns the dialog's visibility flag and clears it on both
 * confirm and dismiss. LoginContentLayout wraps ProfileContent in a padded, full-size
 * ConstraintLayout and passes its flags and callbacks through under new names.
 */
package app.environment

import app.config.EnvName
import app.ui.actions.OutlinedIconButton
import app.ui.actions.ActionButton
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import java.util.Locale

@Composable
fun EnvironmentNameDialog(
    environmentName: EnvName,
    onEnvironmentNameChange: (EnvName) -> Unit,
    onDismiss: () -> Unit
) {
    // Draft selection, seeded from environmentName on first composition; tapping an option changes
    // only this draft until confirm.
    val selectedEnv = remember { mutableStateOf(environmentName) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    if (selectedEnv.value != environmentName) {
                        // Confirm reports a change only when the draft differs; confirming the
                        // unchanged value closes through onDismiss, so callers never receive a
                        // same-value change.
                        onEnvironmentNameChange(selectedEnv.value)
                    } else {
                        onDismiss()
                    }
                },
                content = ButtonLabelLambdas.confirmLabel
            )
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss,
                content = ButtonLabelLambdas.dismissLabel
            )
        },
        title = ButtonLabelLambdas.titleLabel,
        text = {
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                Text(
                    text = stringResource(2131887096),
                    modifier = Modifier.padding(top = 8.dp, bottom = 16.dp)
                )

                // Adds one button per EnvName constant, in declaration order; only the one equal
                // to the draft is checked, and tapping a button makes it the draft.
                EnvName.values().forEach { env ->
                    ActionButton(
                        checked = env == selectedEnv.value,
                        text = env.name,
                        modifier = Modifier.fillMaxWidth(),
                        onClick = {
                            selectedEnv.value = env
                        }
                    )
                }
            }
        }
    )
}

@Composable
fun LoginContentLayout(
    enabled: Boolean,
    onJuristicClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onLoginClick: () -> Unit,
    expanded: Boolean,
    envName: EnvName,
    onEnvNameChange: (EnvName) -> Unit
) {
    Surface {
        ConstraintLayout(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)
        ) {
            // Parameters are renamed here: enabled becomes buttonsEnabled, expanded becomes
            // showEnvironmentMenu, and the juristic, register and login callbacks become the
            // first, second and third actions.
            ProfileContent(
                showEnvironmentMenu = expanded,
                environmentMenuState = envName,
                onEnvironmentChange = onEnvNameChange,
                onFirstActionClick = onJuristicClick,
                buttonsEnabled = enabled,
                onSecondActionClick = onRegisterClick,
                onThirdActionClick = onLoginClick
            )
        }
    }

}

@Composable
fun EnvironmentPicker(
    environment: EnvName,
    onEnvironmentNameChange: (EnvName) -> Unit
) {
    // Dialog visibility: set to true by the button tap and reset to false by both dialog
    // callbacks.
    val showThemeDialog = remember { mutableStateOf(false) }

    OutlinedIconButton(
        onClick = { showThemeDialog.value = true },
        modifier = Modifier.fillMaxWidth()
    ) {
        Icon(
            painter = painterResource(2131230922),
            contentDescription = "Endpoint",
            modifier = Modifier.padding(end = 4.dp)
        )
        // Fills the format with the constant's name, then uppercases it with Locale.ROOT so the
        // result does not depend on the device locale.
        val strFormat = stringResource(
            2131887095,
            environment.name
        ).uppercase(Locale.ROOT)
        Text(strFormat)
    }

    if (showThemeDialog.value) {
        // On a real change the caller is told first, then the flag is cleared, which removes the
        // dialog from composition.
        EnvironmentNameDialog(
            environmentName = environment,
            onEnvironmentNameChange = {
                onEnvironmentNameChange(it)
                showThemeDialog.value = false
            },
            onDismiss = { showThemeDialog.value = false }
        )
    }
}
