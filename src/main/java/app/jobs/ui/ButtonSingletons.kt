/*
 * Holds one shared label lambda for a positive button inside a RowScope.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.util.Locale

internal object ButtonSingletons {
    /**
     * Locale.ROOT keeps the upper-casing independent of the device locale, such as the Turkish
     * dotted i.
     */
    val positiveButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(ru.dravitia.mobile.R.string.common_execute).uppercase(Locale.ROOT))
    }
}
