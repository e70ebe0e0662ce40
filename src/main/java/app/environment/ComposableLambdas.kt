package app.environment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Composable lambdas used as label text on the environment screen, held once so every use passes
 * the same instance.
 */
object ComposableLambdas {
    val titleText: @Composable () -> Unit = {
        Text(stringResource(R.string.environment_title))
    }

    val bodyText: @Composable () -> Unit = {
        Text(stringResource(R.string.environment_body_text))
    }

    val buttonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.environment_button_go))
    }
}
