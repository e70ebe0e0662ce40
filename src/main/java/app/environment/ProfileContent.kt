/*
 * Draws a screen as one ConstraintLayout: a logo pinned to the top, a title under it, and an
 * illustration filling the gap down to an action column anchored at the bottom. The caller owns
 * all the state. It decides whether the environment picker appears, supplies the picker's current
 * value and change callback, and gets each button click back through its own lambda. A single
 * buttonsEnabled flag turns all three buttons on or off together.
 */
package app.environment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.config.EnvName
import app.ui.actions.FilledIconButton as PrimaryButton
import app.ui.actions.OutlinedIconButton as SecondaryButton

/**
 * Logo, title and illustration laid out in a ConstraintLayout, with the optional
 * environment picker and three action buttons pinned below.
 */
@Composable
fun ProfileContent(
    showEnvironmentMenu: Boolean,
    environmentMenuState: EnvName,
    onEnvironmentChange: (EnvName) -> Unit,
    buttonsEnabled: Boolean,
    onFirstActionClick: () -> Unit,
    onSecondActionClick: () -> Unit,
    onThirdActionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ConstraintLayout(modifier = modifier) {
        // Creates four references, one for each child, in the order they are destructured; each
        // one is bound below through constrainAs.
        val (logo, title, illustration, actions) = createRefs()

        Image(
            painter = painterResource(id = 2131230966),
            contentDescription = stringResource(id = 2131886112),
            modifier = Modifier.constrainAs(logo) {
                // The logo anchors the vertical chain: the title hangs from its bottom, and the
                // illustration hangs from the title.
                top.linkTo(parent.top)
                centerHorizontallyTo(parent)
            },
        )

        // heading() tells accessibility services that this text is a heading. The explicit 18.sp
        // fontSize overrides the size from titleSmall, and the other style values stay.
        Text(
            text = stringResource(id = 2131886111),
            modifier = Modifier
                .semantics { heading() }
                .constrainAs(title) {
                    top.linkTo(logo.bottom)
                    centerHorizontallyTo(parent)
                },
            fontSize = 18.sp,
            style = MaterialTheme.typography.titleSmall,
        )

        // With both its top and bottom linked, the illustration sits centred in the vertical space
        // left between the title and the actions. A taller action column, for example when the
        // picker is shown, shrinks that space.
        Image(
            painter = painterResource(id = 2131230965),
            contentDescription = stringResource(id = 2131887099),
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(illustration) {
                    top.linkTo(title.bottom)
                    bottom.linkTo(actions.top)
                },
        )

        // Only the bottom is constrained, so the column rests on the parent's bottom. spacedBy
        // puts 8dp between neighbours: three gaps when the picker is shown, two otherwise.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(actions) {
                    bottom.linkTo(parent.bottom)
                },
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The picker does not take buttonsEnabled, so it stays usable while the buttons are
            // disabled.
            if (showEnvironmentMenu) {
                EnvironmentPicker(environmentMenuState, onEnvironmentChange)
            }
            // Both filled buttons and the outlined one use the imported aliases and share the same
            // enabled flag.
            PrimaryButton(
                onClick = onFirstActionClick,
                modifier = Modifier.fillMaxWidth(),
                enabled = buttonsEnabled,
            ) {
                Text(text = stringResource(id = R.string.first_action))
            }
            PrimaryButton(
                onClick = onSecondActionClick,
                modifier = Modifier.fillMaxWidth(),
                enabled = buttonsEnabled,
            ) {
                Text(text = stringResource(id = R.string.second_action))
            }
            SecondaryButton(
                onClick = onThirdActionClick,
                modifier = Modifier.fillMaxWidth(),
                enabled = buttonsEnabled,
            ) {
                Text(text = stringResource(id = R.string.third_action))
            }
        }
    }
}
