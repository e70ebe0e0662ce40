package app.ui.workman

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chart.BodyText
import app.chart.Divider
import app.chart.Text
import app.ui.actions.FilledIconButton

/**
 * Full-screen prompt with a single action; onProceedClick is the only way out of this content
 * besides the top bar.
 */
@Composable
internal fun ProceedButtonContent(
    onProceedClick: () -> Unit,
) {
    Scaffold(
        topBar = { ProceedTopBar() },
        backgroundColor = MaterialTheme.colors.g,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .contentScroll(rememberContentScrollState())
                .padding(start = 16.dp, end = 16.dp, bottom = 28.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Divider(percent = 1f)
            // This spacer and the one above the button share the free height equally, centring the
            // image and texts vertically and pinning the button low when content is short.
            Spacer(modifier = Modifier.weight(1f))
            // Decorative picture, so contentDescription is null and accessibility services skip
            // it.
            Image(
                painter = painterResource(R.drawable.ic_engineering),
                contentDescription = null,
                modifier = Modifier.size(300.dp)
            )
            // Title sits between the image and the body text; top and bottom padding space it from
            // both.
            Text(
                modifier = Modifier
                    .padding(
                        top = 20.dp,
                        bottom = 16.dp
                    ),
                text = stringResource(id = R.string.local__proceed_title),
                textAlign = TextAlign.Center,
                color = MaterialTheme.colors.e,
            )
            BodyText(
                text = stringResource(id = R.string.local__proceed_comment),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.weight(1f))
            // Full width with 16dp top padding so it never touches the body text when the column
            // scrolls.
            FilledIconButton(
                onClick = onProceedClick,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
            ) {
                Button(text = stringResource(id = R.string.local__proceed_positive_button))
            }
        }
    }
}
