package app.ui.workman

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The label of the "sent for review" screen's button, which goes back to the stepper's step 1. */
@Composable
fun ProceedButtonLabel() = Text(stringResource(R.string.local__proceed_positive_button))
