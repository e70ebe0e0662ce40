package app.jobs.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.workman.details.AppUtils
import java.util.Locale

internal object ButtonSingletons {
    /**
     * Uppercased with Locale.ROOT so the label does not change with device locale rules, such as
     * the Turkish dotted i.
     */
    val positiveButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = AppUtils.stringResource(ru.dravitia.mobile.R.string.common_execute).uppercase(Locale.ROOT))
    }
}
