package edo.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import ru.dravitia.mobile.feature_edo.data.remote.response.RDocument

// Содержимое бейджа кнопки: количество документов в списке
fun documentBadgeContent(
    documents: LazyPagingItems<RDocument>,
): @Composable RowScope.() -> Unit = {
    Text(documents.itemCount.toString())
}
