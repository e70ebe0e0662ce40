package app.jobs.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Row content that shows number as plain text, negative or zero values included.
 */
class BadgeCountContent(val number: Int) : (RowScope, Composer?, Int) -> Unit {
    @Composable
    override fun invoke(p1: RowScope, composer: Composer?, p3: Int) {
        Text(
            text = number.toString(),
        )
    }
}
