package app.ui.workman

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** Label of the documents form's next button. */
@Composable
fun NextButtonLabel() = Text(stringResource(R.string.next).uppercase())

/** Label of the documents form's retry button. */
@Composable
fun RetryButtonLabel() = Text(stringResource(R.string.retry))
