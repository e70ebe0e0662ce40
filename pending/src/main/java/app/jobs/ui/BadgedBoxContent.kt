package app.jobs.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Badge
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import filters.RJobListFilters

/**
 * Badge content for the send button, driven by the unread counter's count.
 */
class BadgedBoxContent(private val unreadCounter: RJobListFilters) : (BoxScope, Composer?, Int) -> Unit {
    @Composable
    override fun invoke(p1: BoxScope, composer: Composer?, p3: Int) {
        // count is read with defaults included, so default entries also raise the badge.
        val unreadCounterValue = unreadCounter.count(includeText = true)
        // No badge is drawn at zero or below.
        if (unreadCounterValue > 0) {
            Badge(
                backgroundColor = MaterialTheme.colors.f(),
                contentColor = MaterialTheme.colors.c()
            ) {
                Text(text = unreadCounterValue.toString())
            }
        }
    }
}
