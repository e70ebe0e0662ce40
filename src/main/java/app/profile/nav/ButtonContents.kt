/*
 * Shared Compose button labels. Each one shows a string resource in upper case and is meant to be
 * a button's row content.
 */
package app.profile.nav

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

public object ButtonContents {
    /**
     * Kotlin's uppercase() uses locale-independent rules, not the device locale, when it converts
     * the looked-up string.
     */
    public val primaryButtonContent: @Composable (RowScope.() -> Unit) =
        {
            Text(text = stringResource(id = R.string.common_confirm_btn).uppercase())
        }

    /**
     * This shows the same confirm string as the primary label.
     */
    public val secondaryButtonContent: @Composable (RowScope.() -> Unit) =
        {
            Text(text = stringResource(id = R.string.common_confirm_btn).uppercase())
        }

    public val negativeButtonContent: @Composable (RowScope.() -> Unit) =
        {
            Text(text = stringResource(id = R.string.common_cancel_btn).uppercase())
        }
}
