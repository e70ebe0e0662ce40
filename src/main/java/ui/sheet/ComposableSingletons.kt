/*
 * Holds shared composable lambda instances: six of them draw nothing, while lambda3 and lambda7
 * each render ErrorSnackbar for the state they receive.
 */
package ui.sheet

import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    val lambda1: @Composable () -> Unit = {}

    val lambda2: @Composable () -> Unit = {}

    val lambda3: @Composable (ErrorSnackbarState) -> Unit = { errorData ->
        ErrorSnackbar(errorData)
    }

    val lambda4: @Composable () -> Unit = {}

    val lambda5: @Composable () -> Unit = {}

    val lambda6: @Composable () -> Unit = {}

    /**
     * Same body as lambda3, but held in a separate instance.
     */
    val lambda7: @Composable (ErrorSnackbarState) -> Unit = { errorData ->
        ErrorSnackbar(errorData)
    }

    val lambda8: @Composable () -> Unit = {}
}
