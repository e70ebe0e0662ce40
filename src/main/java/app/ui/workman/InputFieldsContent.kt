/*
 * Lays out a logo, caption, headline, description and two action buttons inside a
 * ConstraintLayout, each placed by its own constraint block. The positive button is pinned 28 dp
 * above the parent's bottom through PaddedConstraints. The secondary button is placed 8 dp above
 * the positive one through EndConstraints, so the buttons stack upward from the bottom edge. Both
 * click callbacks are forwarded unchanged.
 */
package app.ui.workman

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.actions.FilledIconButton as PositiveButton
import app.ui.actions.OutlinedIconButton as SecondaryButton
import app.chart.BodyText
import app.chart.CaptionText
import app.chart.HeadlineText

@Composable
fun ConstraintLayoutScope.InputFieldsContent(
    loading: Boolean,
    onPositive: () -> Unit,
    onSecondary: () -> Unit
) {
    // There is one reference per composable, and each constrainAs below must get its own;
    // CaptionConstraints, DescriptionConstraints and EndConstraints are given earlier references
    // to anchor against.
    val (logo, caption, headline, description, positive, secondary) = createRefs()
    Image(
        painter = painterResource(2131230966),
        contentDescription = stringResource(2131886112),
        modifier = Modifier.constrainAs(logo, LogoConstraints)
    )
    CaptionText(
        text = stringResource(2131886111),
        modifier = Modifier.constrainAs(caption, CaptionConstraints(logo))
    )
    HeadlineText(
        text = stringResource(2131887037),
        modifier = Modifier.constrainAs(headline, HeadlineConstraints),
        fontSize = 24.sp,
        textAlign = TextAlign.Center
    )
    BodyText(
        text = stringResource(2131887038),
        modifier = Modifier.constrainAs(description, DescriptionConstraints(headline)),
        textAlign = TextAlign.Center
    )
    // Both buttons are disabled while loading
    PositiveButton(
        onClick = onPositive,
        modifier = Modifier.constrainAs(positive, PaddedConstraints),
        enabled = !loading,
        content = { PositiveButtonText() }
    )
    SecondaryButton(
        onClick = onSecondary,
        modifier = Modifier.constrainAs(secondary, EndConstraints(positive)),
        enabled = !loading,
        content = { SecondaryButtonText() }
    )
}
