/*
 * Renders an icon button whose click runs ToggleOrCloseAction and whose icon follows
 * expandedState, so one state drives both.
 */
package app.ui.workman

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun ActionsContent(
    sheetState: b0.j_2,
    navigator: b0.s_2,
    expandedState: MutableState<Boolean>
) {
    IconButton(onClick = ToggleOrCloseAction(sheetState, navigator, expandedState)) {
        ValidityIconContent(expandedState)
    }
}
