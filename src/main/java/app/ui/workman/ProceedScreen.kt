/*
 * Draws a static introduction screen: a top bar from ProceedTopBar, a decorative 300 dp
 * illustration, a centred title and comment, and a full-width button whose only effect is calling
 * onProceedClick. It holds no state beyond the remembered scroll position.
 */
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
import androidx.compose.material.Text
import app.ui.actions.FilledIconButton
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll

@Composable
internal fun ProceedScreen(
    onProceedClick: () -> Unit,
) {
    // The scaffold padding comes before verticalScroll, so content starts below the top bar, while
    // the side and bottom padding follows it and therefore scrolls with the content.
    Scaffold(
        topBar = { ProceedTopBar() },
        backgroundColor = MaterialTheme.colors.background,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(start = 16.dp, end = 16.dp, bottom = 28.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A full-thickness divider sits under the top bar, unlike the thinner one on the
            // documents screen.
            Divider(thickness = 1f)
            Spacer(modifier = Modifier.weight(1f))
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(R.drawable.ic_engineering),
                contentDescription = null,
                modifier = Modifier.size(300.dp)
            )
            Text(
                modifier = Modifier
                    .padding(
                        top = 20.dp,
                        bottom = 16.dp
                    ),
                text = stringResource(id = R.string.local__proceed_title),
                textAlign = TextAlign.Center,
                color = MaterialTheme.colors.onBackground,
            )
            BodyText(
                text = stringResource(id = R.string.local__proceed_comment),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.weight(1f))
            FilledIconButton(
                onClick = onProceedClick,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
            ) {
                // The label is upper-cased at run time with uppercase(), which ignores the device
                // locale, so the string resource can keep normal casing.
                Text(text = stringResource(id = R.string.local__proceed_positive_button).uppercase())
            }
        }
    }
}
