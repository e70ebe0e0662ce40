/*
 * Shows the saved message above a full-width button that calls navigateUp; where that leads is up
 * to the caller.
 */
package requisites.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chart.HeadlineText
import app.ui.actions.FilledIconButton

/**
 * The last step of the requisites edit: the new requisites are saved; the button leaves.
 */
@Composable
fun Screen(navigateUp: () -> Unit) {
    // Using spacedBy with CenterVertically keeps the headline and the button 12 dp apart and
    // centres the pair vertically inside the padded screen.
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // TextAlign.Center keeps a message that wraps centred line by line, not just as a block.
        HeadlineText(text = stringResource(R.string.profile_requisites_saved), textAlign = TextAlign.Center)
        FilledIconButton(onClick = navigateUp, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.profile_requisites_done))
        }
    }
}
