/*
 * Maps the optional smzState to a smzProgress call. A CHECKING status draws currentState in light
 * green, and any other non-null status draws it in deep orange.
 */
package app.ui.workman

import androidx.compose.runtime.Composable
import app.theme.colors.AppPalette
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanSmzState

// smzState only picks the colours; the progress always shows currentState
@Composable
fun SmzStateContent(
    currentState: RWorkmanSmzState.SmzStatus,
    smzState: RWorkmanSmzState.SmzStatus?
) {
    when (smzState) {
        // With no smzState, smzProgress receives null instead of currentState, and no palette
        // colours are read.
        null -> smzProgress(null)
        RWorkmanSmzState.SmzStatus.CHECKING -> {
            val colors = AppPalette.stateCardColorsLocal.current
            smzProgress(currentState, colors.lightGreenBackground, colors.lightGreenContent)
        }

        else -> {
            val colors = AppPalette.stateCardColorsLocal.current
            smzProgress(currentState, colors.deepOrangeBackground, colors.deepOrangeContent)
        }
    }
}
