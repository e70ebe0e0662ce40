package app.profile.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import x.n0_2

object ProfileStyles {

    /**
     * Receiver-scoped button content showing the "more" label in upper case.
     */
    val neutralButtonContent: @Composable n0_2.() -> Unit = {
        Text(
            text = stringResource(R.string.more).uppercase()
        )
    }
}
