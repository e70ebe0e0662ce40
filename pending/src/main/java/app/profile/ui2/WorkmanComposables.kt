package app.profile.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.actions.FilledIconButton as QugoPositiveButton
import app.ui.actions.OutlinedIconButton as SecondaryButton
import app.ui.placeholder.loadingPlaceholder
import app.status.SmzStateView
import app.status.WorkmanStateView
import app.chart.CaptionText
import app.chart.HeadlineText
import app.theme.colors.AppPalette
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanSmzState
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanState
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType

@Composable
fun WorkmanContent(
  workman: RCurrentUserWorkman?,
  smzActive: Boolean,
  onWorkmanClick: () -> Unit,
  onSmzBindClick: () -> Unit,
  onSmzUnbindClick: () -> Unit
) {
  TitledSection(title = stringResource(2131886801)) {
    // The card shows a placeholder while the workman is not loaded yet
    Card(
      modifier = Modifier
        .padding(horizontal = 16.dp)
        .loadingPlaceholder(visible = workman == null, shape = MaterialTheme.shapes.medium)
    ) {
      // The card body is drawn even while the placeholder covers it, so every child must tolerate
      // a null workman.
      WorkmanCardLambda(workman, onWorkmanClick, smzActive, onSmzBindClick, onSmzUnbindClick)()
    }
  }
}

@Composable
fun WorkmanStatusRow(type: RWorkmanTaxpayerType?, state: RWorkmanState?, onClick: () -> Unit) {
  Column(
    modifier = Modifier
      .clickable(onClick = onClick)
      .padding(horizontal = 20.dp, vertical = 16.dp)
  ) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
    ) {
      Column(modifier = Modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // A missing taxpayer type shows an empty headline instead of failing.
        HeadlineText(text = type?.name ?: "")
        WorkmanStateView(state = state)
      }
      val painter = painterResource(2131230892)
      val description = stringResource(2131886426)
      val ext = AppPalette.extendedColorsLocal.current
      Icon(
        painter = painter,
        contentDescription = description,
        tint = ext.onSurfaceGray
      )
    }
    // Label per workman state ordinal
    CaptionText(
      text = stringResource(
        when (state?.state?.ordinal) {
          // Branches follow the enum's declaration order, so reordering the state enum changes
          // which label each state shows; a null state or an unlisted ordinal falls to the default
          // label.
          1 -> 2131886799
          0 -> 2131886798
          2 -> 2131886796
          3 -> 2131886797
          4 -> 2131886800
          else -> 2131886241
        }
      ),
      modifier = Modifier.padding(top = 16.dp)
    )
  }
}

@Composable
fun SmzSection(
  state: RWorkmanSmzState?,
  bound: Boolean,
  onBindClick: () -> Unit,
  onUnbindClick: () -> Unit
) {
  Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp)) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
    ) {
      Column(modifier = Modifier) {
        Column(modifier = Modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
          HeadlineText(text = stringResource(2131886872))
          SmzStateView(state = state)
        }
        // Only an explicit true shows the bind button; a null state, a null flag or false all hide
        // it.
        val bindVisible = state?.bindVisible?.value == true
        // Both buttons enter and leave with the same 300 ms fade and vertical expand anchored at
        // the top, so they stack without jumping.
        AnimatedVisibility(
          visible = bindVisible,
          modifier = Modifier,
          enter = fadeIn(tween(300)) + expandVertically(tween(300), expandFrom = Alignment.Top),
          exit = shrinkVertically(tween(300), shrinkTowards = Alignment.Top) + fadeOut(tween(300)),
          label = "AnimatedVisibilityVertical"
        ) {
          // Visibility comes from the server flags, while the bound flag only enables or disables
          // the button, so it can appear disabled.
          SmzActionButton(state = state?.status, enabled = bound, onClick = onBindClick)
        }
        // Unlike the bind check, a null flag counts as not hidden, so the unbind button shows for
        // any non-null state unless the flag is exactly true.
        val unbindVisible = state != null && state.unbindHidden.value != true
        AnimatedVisibility(
          visible = unbindVisible,
          modifier = Modifier,
          enter = fadeIn(tween(300)) + expandVertically(tween(300), expandFrom = Alignment.Top),
          exit = shrinkVertically(tween(300), shrinkTowards = Alignment.Top) + fadeOut(tween(300)),
          label = "AnimatedVisibilityVertical"
        ) {
          SmzToggle(enabled = bound, onClick = onUnbindClick)
        }
      }
    }
  }
}

@Composable
fun SmzToggle(enabled: Boolean, onClick: () -> Unit) {
  SecondaryButton(
    onClick = onClick,
    modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
    enabled = enabled
  ) {
    SmzButtonLabel(
      title = "Отвязать",
      modifier = Modifier
    )
  }
}

@Composable
fun SmzActionButton(state: RWorkmanSmzState.SmzStatus?, enabled: Boolean, onClick: () -> Unit) {
  QugoPositiveButton(
    onClick = onClick,
    modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
    enabled = enabled
  ) {
    // Label per SMZ status ordinal
    SmzButtonLabel(
      title = when (state?.ordinal) {
        // Ordinals 5 and 3 pick special labels and all others, including a null status, share one;
        // this depends on the enum's declaration order.
        5 -> stringResource(2131886820)
        3 -> stringResource(2131886818)
        else -> stringResource(2131886819)
      },
      modifier = Modifier
    )
  }
}
