/*
 * Adds one lazy-list item that shows a DateHeader for the given home object and passes the click
 * callback through to it.
 */
package finances.ui

import androidx.compose.foundation.lazy.LazyListScope
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanHomeObject

internal fun LazyListScope.renderHomeObject(
    homeObject: RWorkmanHomeObject,
    onClick: () -> Unit,
) {
    item {
        DateHeader(
            homeObject = homeObject,
            onClick = onClick,
        )
    }
}
