/*
 * Row content for a dropdown entry that renders the captured account's name as plain Text within
 * the supplied RowScope.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import ru.dravitia.mobile.core_data.data.remote.response.RAccountList

internal class DropdownItemTextLambda(
    private val account: RAccountList
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        Text(text = account.name)
    }

}
