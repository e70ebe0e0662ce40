package app.profile.ui2

import app.paging.lazy.TextButtonRow
import app.paging.lazy.ToggleRow
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R

@Composable
internal fun PinSettings(
    isBiometricEnabled: Boolean,
    isBiometricAvailable: Boolean,
    isPinExpanded: Boolean,
    onPinClick: () -> Unit,
    onBioCheckChanged: (Boolean) -> Unit
) {
    showCollapsible(
        title = stringResource(R.string.profile_auth_title),
        content = {
            Surface(modifier = Modifier.padding(horizontal = 16.dp)) {
                Column {
                    // The label reflects the enabled flag, but a click always goes to onPinClick
                    // regardless of that state.
                    TextButtonRow(
                        text = stringResource(
                            if (isBiometricEnabled) R.string.biometric_enable_desc_short
                            else R.string.biometric_enable_desc_short_disabled
                        ),
                        onClick = onPinClick
                    )

                    // The switch appears only when the feature is enabled and the device can use
                    // it; hiding it does not reset its checked value, which still comes from
                    // isPinExpanded.
                    AnimatedVisibility(
                        visible = isBiometricEnabled && isBiometricAvailable,
                        modifier = Modifier,
                        enter = fadeIn(tween(300)) + expandVertically(tween(300), expandFrom = Alignment.Top),
                        exit = shrinkVertically(tween(300), shrinkTowards = Alignment.Top) + fadeOut(tween(300)),
                        label = "AnimatedVisibilityVertical"
                    ) {
                        // Checked state is driven by isPinExpanded, not isBiometricEnabled, so
                        // toggling only reports through onBioCheckChanged and the caller must feed
                        // the new value back.
                        ToggleRow(
                            text = stringResource(R.string.biometric_switch_title),
                            checked = isPinExpanded,
                            onCheckChange = onBioCheckChanged,
                            showDivider = true
                        )
                    }
                }
            }
        }
    )
}
