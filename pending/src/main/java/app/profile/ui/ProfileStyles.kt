package app.profile.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.RowScope

object ProfileStyles {

    /**
     * Receiver-scoped button content showing the "more" label in upper case.
     */
    val neutralButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.more).uppercase()
        )
    }
}
