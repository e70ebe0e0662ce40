/*
 * Label and count badge for the submit button, chosen by the same test as its click handler. With
 * signing mode on and a non-empty selection it shows the selected count, otherwise the sign-all
 * label and the paging list's item count.
 */
package finances.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import ru.dravitia.mobile.core_data.data.remote.response.RJob

@Composable
fun RowScope.SignTabPositiveButtonContent(
    isSigning: Boolean,
    items: MutableList<RJob>,
    pagingItems: LazyPagingItems<RJob>
) {
    // For example, signing on with 3 selected shows 3, while signing on with none selected falls
    // back to the whole list's count.
    if (isSigning && items.isNotEmpty()) {
        Text(stringResource(R.string.str_action_sing_selected).uppercase())
        CounterBadge(Modifier.padding(start = 8.dp)) {
            Text(items.size.toString())
        }
    } else {
        Text(stringResource(R.string.str_action_sing_all).uppercase())
        CounterBadge(Modifier.padding(start = 8.dp)) {
            Text(pagingItems.itemCount.toString())
        }
    }
}
