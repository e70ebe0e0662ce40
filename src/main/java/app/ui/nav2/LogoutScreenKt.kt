/*
 * Shows a logout confirmation page with a top bar, a centered message and two full-width buttons.
 * Only the logout button calls onNavigateLogout, while both the top bar and the cancel button call
 * onBackPressed. The screen keeps no state of its own.
 */
package app.ui.nav2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chart.BodyText
import app.chart.TopAppBar
import app.theme.Dimens
import app.ui.actions.FilledIconButton as PrimaryButton
import app.ui.actions.OutlinedIconButton as SecondaryButton

@Composable
fun LogoutScreen(
    onBackPressed: () -> Unit,
    onNavigateLogout: () -> Unit,
){
    // Scaffold's inner padding for the top bar is applied before the fixed margins, and the bottom
    // margin adds Dimens.bottomBarHeight to 20 dp.
    Scaffold (
        topBar = {
            TopAppBar(
                title = stringResource(id = R.string.logout),
                onBackPressed = onBackPressed
            )
        },
        backgroundColor = MaterialTheme.colors.surface
    ){ paddingValues ->
        Column(modifier = Modifier
            .padding(paddingValues)
            .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = Dimens.bottomBarHeight + 20.dp)
            .fillMaxSize()
        ) {
            // The two equal-weight spacers share the spare height, which keeps the message
            // centered between the top bar and the buttons.
            Spacer(modifier = Modifier.weight(1f))
            BodyText(
                text = stringResource(id = 2131886765),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.weight(1f))
            // Pressing this button triggers onNavigateLogout.
            PrimaryButton(
                onClick = onNavigateLogout,
                modifier = Modifier.padding(bottom = 8.dp).fillMaxWidth()
            ) {
                Text(text = stringResource(id = R.string.logout))
            }
            // Cancel reuses onBackPressed, so it leaves the screen the same way as the top bar's
            // back action.
            SecondaryButton(
                onClick = onBackPressed,
                modifier = Modifier.padding(bottom = 8.dp).fillMaxWidth()
            ) {
                Text(text = stringResource(id = R.string.cancel))
            }
        }
    }
}
