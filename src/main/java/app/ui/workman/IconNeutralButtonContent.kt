/*
 * Fills a button row with an icon and an uppercase label, both picked by isAlternate from two
 * resource pairs.
 */
package app.ui.workman

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import java.util.Locale

class IconNeutralButtonContent(
    private val isAlternate: Boolean
) {
    @Composable
    fun RowScope.Content() {
        // The content description always uses the non-alternate label string, even when the
        // alternate icon and text are shown.
        Icon(
            painter = painterResource(if (isAlternate) 2131230946 else 2131230953),
            contentDescription = stringResource(2131886996),
            modifier = Modifier.padding(0.dp, 0.dp, 8.dp, 0.dp)
        )
        val text = stringResource(if (isAlternate) 2131886997 else 2131886996)
        // Locale.ROOT keeps the uppercasing independent of the device locale.
        Text(text = text.uppercase(Locale.ROOT))
    }
}
