/*
 * Renders the workman part of the profile screen with Compose. WorkmanContent passes a card to
 * showCollapsible and hands all its inputs to WorkmanCardLambda, which draws WorkmanStatusRow and,
 * for SMZ taxpayers, SmzSection. The status row maps the workman state id to a caption resource.
 * The SMZ section picks which of its two buttons to show from the SMZ state, while the bound flag
 * only decides whether they are enabled. Nothing here calls remember, so every value and callback
 * comes from the caller on each recomposition.
 */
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
import app.chat.bubble.renderWorkmanSmzState as SmzStateView
import app.chat.bubble.renderWorkmanState as WorkmanStateView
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
  // The title comes from a string resource id. The card below is composed whether or not the
  // workman has loaded.
  showCollapsible(title = stringResource(2131886801)) {
    // The card shows a placeholder while the workman is not loaded yet
    Card(
      modifier = Modifier
        .padding(horizontal = 16.dp)
        .loadingPlaceholder(visible = workman == null, shape = MaterialTheme.shapes.medium)
    ) {
      // A new WorkmanCardLambda is built on every recomposition and invoked at once by the
      // trailing parentheses. With a null workman it still draws the status row, with an empty
      // headline and the default caption.
      WorkmanCardLambda(workman, onWorkmanClick, smzActive, onSmzBindClick, onSmzUnbindClick)()
    }
  }
}

@Composable
fun WorkmanStatusRow(type: RWorkmanTaxpayerType?, state: RWorkmanState?, onClick: () -> Unit) {
  // The whole column, caption included, is one click target. clickable comes before padding, so
  // taps on the padded area also call onClick.
  Column(
    modifier = Modifier
      .clickable(onClick = onClick)
      .padding(horizontal = 20.dp, vertical = 16.dp)
  ) {
    // SpaceBetween puts the text column at the start and the icon at the far end of the full-width
    // row.
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
    ) {
      Column(modifier = Modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // An absent type gives an empty headline instead of skipping the text.
        HeadlineText(text = type?.title ?: "")
        WorkmanStateView(state = state)
      }
      val painter = painterResource(2131230892)
      val description = stringResource(2131886426)
      // The icon tint comes from the extended palette of the current composition, not from
      // MaterialTheme colors.
      val ext = AppPalette.extendedColorsLocal.current
      Icon(
        painter = painter,
        contentDescription = description,
        tint = ext.onSurfaceGray
      )
    }
    // Label per workman state
    CaptionText(
      text = stringResource(
        when (state?.id) {
          // A null state or an unlisted one falls to the default label.
          RWorkmanState.Id.ACTIVE -> 2131886799
          RWorkmanState.Id.DRAFT -> 2131886798
          RWorkmanState.Id.INACTIVE -> 2131886796
          RWorkmanState.Id.ARCHIVED -> 2131886797
          RWorkmanState.Id.MODERATION -> 2131886800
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
        // The headline and the SMZ state view sit 8 dp apart, the same spacing as in
        // WorkmanStatusRow.
        Column(modifier = Modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
          HeadlineText(text = stringResource(2131886872))
          SmzStateView(state = state)
        }
        // The bind button shows for the error statuses (not self-employed, no access, validation
        // error); a null state hides it.
        val bindVisible = state?.isError == true
        // Fade and vertical expand run together over 300 ms and grow from the top. The exit
        // mirrors this and shrinks toward the top.
        AnimatedVisibility(
          visible = bindVisible,
          modifier = Modifier,
          enter = fadeIn(tween(300)) + expandVertically(tween(300), expandFrom = Alignment.Top),
          exit = shrinkVertically(tween(300), shrinkTowards = Alignment.Top) + fadeOut(tween(300)),
          label = "AnimatedVisibilityVertical"
        ) {
          // Visibility comes from the status, while the bound flag only enables or disables
          // the button, so it can appear disabled.
          SmzActionButton(state = state?.status, enabled = bound, onClick = onBindClick)
        }
        // The unbind button shows for a non-null state that is not pending, i.e. a bound (OK) one.
        val unbindVisible = state != null && !state.isPending
        // This visibility is computed apart from bindVisible, so the code allows both buttons, one
        // of them, or neither to show at once.
        AnimatedVisibility(
          visible = unbindVisible,
          modifier = Modifier,
          enter = fadeIn(tween(300)) + expandVertically(tween(300), expandFrom = Alignment.Top),
          exit = shrinkVertically(tween(300), shrinkTowards = Alignment.Top) + fadeOut(tween(300)),
          label = "AnimatedVisibilityVertical"
        ) {
          // Like the bind button, this one is enabled only when bound is true.
          SmzToggle(enabled = bound, onClick = onUnbindClick)
        }
      }
    }
  }
}

@Composable
fun SmzToggle(enabled: Boolean, onClick: () -> Unit) {
  // The caption is a fixed literal rather than a resource, and SmzButtonLabel uppercases it.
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
  // It uses the same 16 dp top padding and full width as SmzToggle, so the two buttons line up
  // when both show.
  QugoPositiveButton(
    onClick = onClick,
    modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
    enabled = enabled
  ) {
    // Label per SMZ status
    SmzButtonLabel(
      title = when (state) {
        // No access and a failed check have their own labels; all others, including a null status,
        // share one.
        RWorkmanSmzState.SmzStatus.NOACCESS -> stringResource(2131886820)
        RWorkmanSmzState.SmzStatus.VALIDATION_ERROR -> stringResource(2131886818)
        else -> stringResource(2131886819)
      },
      modifier = Modifier
    )
  }
}
