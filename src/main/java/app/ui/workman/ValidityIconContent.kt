/*
 * Shows a filled checked circle when checkedState is true and an unchecked circle otherwise.
 * Reading value during composition makes the icon redraw when the state changes. The content
 * description is the same string in both cases.
 */
package app.ui.workman

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

@Composable
fun ValidityIconContent(checkedState: MutableState<Boolean>) {
    Icon(
        painter = painterResource(
            id = if (checkedState.value) R.drawable.ic_circle_checked_filled else R.drawable.ic_circle_unchecked,
        ),
        contentDescription = stringResource(R.string.title_invalid_ndv),
    )
}
