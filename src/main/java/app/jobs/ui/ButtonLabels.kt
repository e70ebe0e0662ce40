package app.jobs.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Upper-case button labels.
 */
object ButtonLabels {

    /** Negative outlined button label. */
    val negativeOutlinedButtonLabel2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.btn_apply).uppercase(),
        )
    }

    /** Neutral button label. */
    val neutralButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.btn_cancel).uppercase(),
        )
    }

    /** Positive button label. */
    val positiveButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.common_ok).uppercase(),
        )
    }

    /** Positive button label. */
    val positiveButtonLabel2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.btn_reject).uppercase(),
        )
    }

    /** Neutral button label. */
    val neutralButtonLabel2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.page_cmd_stay).uppercase(),
        )
    }

    /** Neutral button label. */
    val neutralButtonLabel4: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.btn_stay).uppercase(),
        )
    }

    /** Negative outlined button label. */
    val negativeOutlinedButtonLabel4: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.app_cmd_cancel).uppercase(),
        )
    }

    /** Positive button label. */
    val positiveButtonLabel3: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.btn_resume).uppercase(),
        )
    }

    /** Positive button label. */
    val positiveButtonLabel4: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.common_delete).uppercase(),
        )
    }

    /** Neutral button label. */
    val neutralButtonLabel5: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.exit_btn_neutral).uppercase(),
        )
    }

    /** Positive button label. */
    val positiveButtonLabel5: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.app_cmd_ok).uppercase(),
        )
    }

    /** Neutral button label. */
    val neutralButtonLabel3: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.exit_stay).uppercase(),
        )
    }

    /** Negative outlined button label. */
    val negativeOutlinedButtonLabel5: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.exit_btn_negative).uppercase(),
        )
    }

    /** Text button label. */
    val textButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.popup_details).uppercase(),
        )
    }
}
