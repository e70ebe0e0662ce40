/*
 * Holds reusable composable lambdas for button texts and field labels in the profile edit flow,
 * each one reading a string resource and showing it in a Text.
 */
package profile.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object ProfileEditComposables {
    /**
     * Only the two RowScope button lambdas upper-case their string before display; the other
     * lambdas show the resource text as is.
     */
    val neutralButtonText: @Composable RowScope.() -> Unit = {
        val text = stringResource(id = R.string.dialog_action_cancel).uppercase()
        Text(text = text)
    }

    val positiveButtonText: @Composable RowScope.() -> Unit = {
        val text = stringResource(id = R.string.dialog_action_exit).uppercase()
        Text(text = text)
    }

    /**
     * These lambdas take no receiver, unlike the two button lambdas above, so they suit slots that
     * expect a plain composable.
     */
    val confirmText = @Composable {
        Text(text = stringResource(id = R.string._continue))
    }

    val cancelText = @Composable {
        Text(text = stringResource(id = R.string.back))
    }

    val dismissText = @Composable {
        Text(text = stringResource(id = R.string.cancel))
    }

    /** Label of the name field. */
    val nameLabelText = @Composable {
        Text(text = stringResource(id = R.string.personal_data_first_name))
    }

    /** Label of the e-mail field. */
    val emailLabelText = @Composable {
        Text(text = stringResource(id = R.string.mail_title))
    }
}
