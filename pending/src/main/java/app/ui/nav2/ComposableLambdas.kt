package app.ui.nav2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import x.n0_2

internal object ComposableLambdas {

    val positiveButtonContent: @Composable n0_2.() -> Unit = {
        Text(
            text = stringResource(id = R.string.action_clear_all).uppercase(),
        )
    }

    val neutralButtonContent: @Composable n0_2.() -> Unit = {
        Text(
            text = stringResource(id = R.string.action_logout).uppercase(),
        )
    }
}
