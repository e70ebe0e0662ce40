/*
 * Composable getter that reads the year-month date format string from the app's resources during
 * composition.
 */
package app.chart

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class ResourceTextLambda : @Composable () -> String {

    @Composable
    override fun invoke(): String {

        return stringResource(R.string.date_format_year_month)
    }

}
