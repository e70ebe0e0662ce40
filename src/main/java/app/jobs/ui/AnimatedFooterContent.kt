package app.jobs.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 16dp spacer shown as animated visibility content.
 */
private val AnimatedFooterContent: @Composable AnimatedVisibilityScope.() -> Unit = { Spacer(modifier = Modifier.size(16.dp)) }
