/*
 * Holds fixed composable content as shared lambda instances: apply and cancel labels, a delete
 * icon described by the clear-all string, and two RowScope labels for the clear-proposal and
 * attach-document actions.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import java.util.Locale

object ComposableSingletons {
    val titleLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.sheet_apply))
    }

    val iconLambda: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_delete), stringResource(R.string.sheet_clear_all))
    }

    val textLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.sheet_cancel))
    }

    /**
     * Both row labels are uppercased with Locale.ROOT, so the result does not follow device-locale
     * rules such as Turkish dotted and dotless i.
     */
    val neutralButtonLambda: @Composable RowScope.() -> Unit = {
        val upperCase = stringResource(R.string.job_customize_proposal_text_clear_action).uppercase(Locale.ROOT)
        Text(
            text = upperCase
        )
    }

    val neutralButtonLambda2: @Composable RowScope.() -> Unit = {
        val upperCase = stringResource(R.string.attach_document).uppercase(Locale.ROOT)
        Text(
            text = upperCase
        )
    }
}
