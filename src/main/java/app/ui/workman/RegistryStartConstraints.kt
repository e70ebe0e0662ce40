/*
 * Keeps the invite screen's ConstraintLayout rules as reusable values. Fixed rules are
 * ConstrainScope lambdas. Rules placed against another element are small classes that capture that
 * element's reference in the constructor and apply the links when invoked. The two button-label
 * composables upper-case their strings.
 */
package app.ui.workman

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import ru.dravitia.mobile.feature_stepper.R

/*
 * Placement and button labels of the registry invite screen (InputFieldsContent): logo at the top,
 * caption under it, headline and description centred, the two buttons at the bottom.
 */

internal val LogoConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top, 48.dp)
    centerHorizontallyTo(parent)
}

internal class CaptionConstraints(private val logo: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(logo.bottom, 8.dp)
        scope.centerHorizontallyTo(scope.parent)
    }
}

/**
 * Linked to both the top and the bottom of the parent, the headline is centred vertically, and
 * fillToConstraints makes it span the width between the 16dp margins.
 */
internal val HeadlineConstraints: ConstrainScope.() -> Unit = {
    width = Dimension.fillToConstraints
    start.linkTo(parent.start, 16.dp)
    end.linkTo(parent.end, 16.dp)
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
}

/**
 * Sits 16dp under the headline with the same full width between 16dp margins, so it moves with the
 * headline.
 */
internal class DescriptionConstraints(private val headline: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.width = Dimension.fillToConstraints
        scope.start.linkTo(scope.parent.start, 16.dp)
        scope.end.linkTo(scope.parent.end, 16.dp)
        scope.top.linkTo(headline.bottom, 16.dp)
    }
}

@Composable
internal fun PositiveButtonText() {
    Text(text = stringResource(R.string.action_accept).uppercase())
}

@Composable
internal fun SecondaryButtonText() {
    Text(text = stringResource(R.string.btn_reject).uppercase())
}
