/*
 * Wraps the intro content in a scaffold with a titled top bar, applying the scaffold's padding so
 * the content starts below the bar.
 */
package requisites.ui

import app.chart.TopAppBar
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

@Composable
fun RequisitesScreen(onBackPressed: () -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(id = R.string.my_requisites_link),
                onBackPressed = onBackPressed,
            )
        },
    ) { paddingValues ->
        Surface(modifier = Modifier.padding(paddingValues)) {
            // onBackPressed also serves as the intro button's handler, so tapping the button
            // leaves the screen like the back arrow.
            IntroContent(
                onClick = onBackPressed,
            )
        }
    }
}
