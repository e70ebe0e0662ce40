/*
 * Lays out pin-pad keys in a ConstraintLayout around a zero key centred in the parent: a lock
 * button on its left, and on its right one of two icon keys that fade in and out over 300 ms.
 * Nothing is stored here. Which keys appear follows from the flags and step passed in, and each
 * tap goes to the matching callback.
 */
package app.consent.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayoutScope

@Composable
private fun ConstraintLayoutScope.AnimatedButtonPair(
    onSkip: () -> Unit,
    onEnable: () -> Unit,
    step: Int,
    enableEnabled: Boolean,
    onEnableClick: () -> Unit,
    onDigitInput: (String) -> Unit,
    isEnabled: Boolean,
    modifier: Modifier,
    isLast: Boolean
) {
    val (button1, button2, button3, buttonPage) = createRefs()
    // True only when all three flags hold and step is 0; for example, step 1 hides the passbook
    // key even with every flag set.
    val showPage2 = enableEnabled && isEnabled && isLast && step == 0

    if (enableEnabled) {
        // Added or removed without animation, unlike the right-hand keys; its end links to
        // button1.start, so it sits top-aligned to the left of the zero key.
        PinButton(
            onClick = onEnableClick,
            modifier = modifier.constrainAs(button2) {
                top.linkTo(parent.top)
                end.linkTo(button1.start)
            }
        ) {
            Icon(imageVector = Icons.Default.Lock, contentDescription = null)
        }
    }

    // Linked on all four sides, so it is centred in the parent and is the anchor both neighbouring
    // keys attach to.
    PinKey(
        key = stringResource(id = R.string._0),
        onPinEnter = onDigitInput,
        modifier = modifier
            .constrainAs(button1) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
            }
    )

    AnimatedVisibility(
        visible = showPage2,
        modifier = Modifier.constrainAs(button3) {
            top.linkTo(parent.top)
            start.linkTo(button1.end)
        },
        enter = fadeIn(animationSpec = tween(300)),
        exit = fadeOut(animationSpec = tween(300)),
        label = "AnimatedVisibilityFade"
    ) {
        IconPinKey(
            icon = painterResource(R.drawable.passbook),
            description = stringResource(id = R.string.cd_show_qr),
            onClick = onEnable,
            modifier = modifier,
        )
    }

    // Shares the passbook key's anchor at button1.end, but needs a non-zero step where showPage2
    // needs step 0, so the two swap in place by cross-fade.
    AnimatedVisibility(
        visible = step != 0,
        modifier = Modifier.constrainAs(buttonPage) {
            top.linkTo(parent.top)
            start.linkTo(button1.end)
        },
        enter = fadeIn(animationSpec = tween(300)),
        exit = fadeOut(animationSpec = tween(300)),
        label = "AnimatedVisibilityFade"
    ) {
        IconPinKey(
            icon = painterResource(R.drawable.keyboard_hide),
            description = stringResource(id = R.string.cd_hide_keyboard),
            onClick = onSkip,
            modifier = modifier,
        )
    }
}
