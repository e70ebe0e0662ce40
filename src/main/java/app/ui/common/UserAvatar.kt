package app.ui.common

import androidx.compose.runtime.Composable
import app.chart.SmallAvatar

/** The small round avatar of a user or account: the name's initials. */
@Composable
fun UserAvatar(name: String, url: String?) = SmallAvatar(title = name, imageUrl = url, isLoading = false)
