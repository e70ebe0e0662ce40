/*
 * Builds the workman card body as a callable object that holds the workman, the smzActive flag and
 * three click callbacks. Its invoke always draws the status row, and adds a divider and the SMZ
 * section only when the taxpayer type id is SMZ. Each callback is passed straight to the row or
 * section that fires it.
 */
package app.profile.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType

class WorkmanCardLambda(
  private val workman: RCurrentUserWorkman?,
  private val onWorkmanClick: () -> Unit,
  private val smzActive: Boolean,
  private val onSmzBindClick: () -> Unit,
  private val onSmzUnbindClick: () -> Unit
) {
  @Composable
  operator fun invoke() {
    Column(modifier = Modifier) {
      WorkmanStatusRow(
        type = workman?.taxpayerType,
        state = workman?.state,
        onClick = onWorkmanClick
      )
      // The SMZ block is only shown for self-employed taxpayers
      if (workman?.taxpayerType?.id == RWorkmanTaxpayerType.Id.SMZ) {
        Divider(modifier = Modifier.padding(horizontal = 20.dp))
        // The workman is non-null here, because a null workman makes the condition above false.
        // smzActive becomes the section's bound flag, which only enables or disables its buttons.
        SmzSection(
          state = workman.smzState,
          bound = smzActive,
          onBindClick = onSmzBindClick,
          onUnbindClick = onSmzUnbindClick
        )
      }
    }
  }
}
