/*
 * Composable lambda returning the localized common_error_title string; it must run inside
 * composition, because stringResource requires it.
 */
package app.jobs.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object StringResolverLambda : @Composable () -> String {

    @Composable
    override fun invoke(): String {
        return stringResource(ru.dravitia.mobile.R.string.common_error_title)
    }

}
