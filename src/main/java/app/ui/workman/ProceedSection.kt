/*
 * Shows a stateless success screen inside a Scaffold: a top bar, a divider, a large image, a
 * centred headline and message, and a single proceed button. The screen's only output is
 * onProceedClick, called when the button is clicked. All text and the image come from resources.
 */
package app.ui.workman

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chart.Divider
import app.chart.HeadlineText
import app.chart.SmallBodyText
import app.ui.actions.OutlinedIconButton

@Composable
fun ProceedSection(
    onProceedClick: () -> Unit,
) {
    // The Scaffold's inner padding is applied before scrolling and before the side padding, so the
    // column starts below ProceedTopBar.
    Scaffold(
        topBar = { ProceedTopBar() },
        backgroundColor = MaterialTheme.colors.background,
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(start = 16.dp, end = 16.dp, bottom = 28.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Divider(thickness = 1f)
            Spacer(modifier = Modifier.weight(1f))
            // A null content description marks the image as decorative, so accessibility services
            // skip it.
            Image(
                painterResource(id = R.drawable.ic_workman),
                contentDescription = null,
                modifier = Modifier
                    .size(302.dp)
            )
            // The headline and the message are both centre-aligned; only the headline has its own
            // top and bottom padding.
            HeadlineText(
                text = stringResource(R.string.title_ndv_success_screen),
                modifier = Modifier.padding(
                    top = 20.dp,
                    bottom = 16.dp
                ),
                textAlign = TextAlign.Center
            )
            SmallBodyText(stringResource(R.string.message_ndv_success_screen), textAlign = TextAlign.Center)
            Spacer(modifier = Modifier.weight(1f))
            // No enabled argument is passed here, so the button uses OutlinedIconButton's default.
            OutlinedIconButton(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                onClick = onProceedClick
            ) {
                ProceedButtonLabel()
            }
        }
    }
}
