package app.ui.workman

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.chart.TopAppBar

/** The top bar of the stepper's closing screens: the registration's title, no way back. */
@Composable
fun ProceedTopBar() = TopAppBar(title = stringResource(R.string.stepper_title), showBackButton = false)
