/*
 * Builds a four-digit PIN entry screen from Compose pieces: a prompt, a row of four indicator dots
 * and a keypad. PinKeypad lays these out in a Column and passes its flags and callbacks down to
 * PinPadLayout. PinPadLayout turns each key press into an onPinEnter call with that key's label,
 * or into the erase, biometrics or skip callback. Every key goes through PinButton, so all keys
 * share one round 60dp shape and colour. The step value drives both the indicator dots and whether
 * the erase key is shown.
 */
package app.consent.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.chart.SmallBodyText
import app.theme.colors.AppPalette

@Composable
fun PinKeypad(
    enableBiometrics: Boolean,
    showEnableBiometricsBtn: Boolean,
    drawPin: Boolean,
    showSkipBtn: Boolean,
    skipEnabled: Boolean,
    step: Int,
    onSymbolEnter: (String) -> Unit,
    onSymbolErase: () -> Unit,
    onBioClick: () -> Unit,
    onExitClick: () -> Unit,
) {
    Surface {
        Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            // The spacer weights 5, 4 and 1 split the leftover height: half above the prompt, 40%
            // between the dots and the keypad, and 10% below it.
            Spacer(modifier = Modifier.weight(5f))
            // Description message
            SmallBodyText(
                stringResource(
                    if (showEnableBiometricsBtn) {
                        R.string.enable_biometrics_title
                    } else {
                        R.string.create_new_pin
                    }
                ),
                modifier = Modifier
                    .padding(horizontal = 20.dp),
                textAlign = TextAlign.Center
            )
            // PIN Indicator dots
            Row (
                modifier = Modifier
                    .padding(top = 12.dp)
            ) {
                // Exactly four indicators are drawn, each given the shared drawPin flag, the
                // current step and its own index from 0 to 3.
                repeat(4) { index ->
                    drawPinIndicator(drawPin, step, index, Modifier.padding(4.dp))
                }
            }
            Spacer(modifier = Modifier.weight(4f))
            // PIN Pad
            PinPadLayout(enableBiometrics, step, showSkipBtn, skipEnabled, onSymbolEnter, onSymbolErase, onBioClick, onExitClick)
            Spacer(modifier = Modifier.weight(1f))

        }
    }
}

@Composable
fun PinKey(key: String, onPinEnter: (String) -> Unit, modifier: Modifier = Modifier) {
    // The lambda captures this key's label, so each button reports its own string to the shared
    // callback.
    val onClick = { onPinEnter(key) }
    PinButton(onClick, modifier) {
        // Dp.toSp divides by the user's font scale, so the label always renders at 30dp whatever
        // the system font size is.
        val sp = with(LocalDensity.current) { 30.dp.toSp() }
        SmallBodyText(key, fontSize = sp)
    }
}

// Round, borderless key button used by the PIN pad
@Composable
fun PinButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    val shape = CircleShape
    val colors = ButtonDefaults.outlinedButtonColors(
        contentColor = AppPalette.extendedColors.onSurfaceGrayDark,
    )
    // With zero content padding the button's default insets cannot shrink the 60dp circle's
    // content, and with a null border only the coloured content shows.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .padding()
            .size(60.dp),
        shape = shape,
        border = null,
        colors = colors,
        contentPadding = PaddingValues(),
        content = content
    )
}

@Composable
fun IconPinKey(icon: Painter, description: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    PinButton({ onClick() }, modifier) {
        Icon(icon, description, Modifier.size(40.dp))
    }
}

@Composable
fun PinPadLayout(
    enableBiometricsEnabled: Boolean,
    step: Int,
    showSkipButton: Boolean,
    skipButtonEnabled: Boolean,
    onPinEnter: (String) -> Unit,
    onClearButton: () -> Unit,
    onEnableBiometrics: () -> Unit,
    onSkipButton: () -> Unit,
) {
    // All keys share this modifier, so each slot is 60dp plus 20dp on either side, or 100dp wide.
    // A three-key row is therefore 300dp wide, and each row is 80dp tall.
    val modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp)

    Row {
        PinKey(stringResource(R.string.k1), onPinEnter, modifier)
        PinKey(stringResource(R.string.k2), onPinEnter, modifier)
        PinKey(stringResource(R.string.k3), onPinEnter, modifier)
    }
    Row {
        PinKey(stringResource(R.string.k4), onPinEnter, modifier)
        PinKey(stringResource(R.string.k5), onPinEnter, modifier)
        PinKey(stringResource(R.string.k6), onPinEnter, modifier)
    }
    Row {
        PinKey(stringResource(R.string.k7), onPinEnter, modifier)
        PinKey(stringResource(R.string.k8), onPinEnter, modifier)
        PinKey(stringResource(R.string.k9), onPinEnter, modifier)
    }

    // Bottom row: biometrics/exit key, zero key and erase key
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        val (leftKey, zeroKey, rightKey) = createRefs()

        // Biometrics takes precedence. The skip key shows only when biometrics is off and both
        // skip flags are true; in every other case the left slot stays empty.
        if (enableBiometricsEnabled) {
            IconPinKey(
                icon = Assets.IconUnlock,
                description = stringResource(R.string.cl_highlight_button_description),
                onClick = onEnableBiometrics,
                modifier = modifier.constrainAs(leftKey) { start.linkTo(parent.start) },
            )
        } else if (showSkipButton && skipButtonEnabled) {
            IconPinKey(
                icon = Assets.IconKeyboard,
                description = stringResource(R.string.cl_description_keyboard_button),
                onClick = onSkipButton,
                modifier = modifier.constrainAs(leftKey) { start.linkTo(parent.start) },
            )
        }

        PinKey(
            key = stringResource(R.string.k0),
            onPinEnter = onPinEnter,
            modifier = modifier.constrainAs(zeroKey) { centerHorizontallyTo(parent) },
        )

        // The erase key appears only when step is above zero, so at step 0 the right slot is
        // empty.
        if (step > 0) {
            IconPinKey(
                icon = Assets.IconCloseCircleOutline,
                description = stringResource(R.string.cl_attributes_clear_description),
                onClick = onClearButton,
                modifier = modifier.constrainAs(rightKey) { end.linkTo(parent.end) },
            )
        }
    }
}
