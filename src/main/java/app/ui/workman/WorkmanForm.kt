/*
 * Builds the workman bank-details form. WorkmanScreen puts a scaffold with a top bar, a help
 * action and one bottom button around WorkmanFieldSection. That section renders a masked card
 * number field for business entities only, then the bik input, the account number field and an
 * info card. Field values live in fieldState and are written back through each field's change
 * callback. fieldError supplies the text under each field and switches that field into its error
 * look. Every input is enabled only while isSmz is true.
 */
package app.ui.workman

import app.config.WorkmanType
import app.forms.PaymentsFieldsState as WorkmanFieldsState
import app.forms.PaymentsFieldsError as WorkmanFieldsError
import app.mask.InputMask
import app.paging.lazy.titledSection as QugoTitledSegment
import app.paging.lazy.bottomBar as ScaffoldLayout
import app.theme.colors.AppPalette
import app.chart.HelpButton
import app.chart.TopAppBar as SheetTopAppBar
import app.ui.actions.MaskedTextField as TextField
import androidx.compose.ui.res.stringResource
import app.chat.bubble.BikInputLayout
import ru.dravitia.mobile.core_data.data.remote.response.RDaDataBikSuggestion
import app.ui.actions.FilledIconButton as QugoPositiveButton
import app.ui.actions.TextIconButton as QugoTextButton
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * The isLoading flag hides the section title and makes the account field the last stop for
 * keyboard focus.
 */
@Composable
fun WorkmanFieldSection(
  isSmz: Boolean,
  workmanType: WorkmanType,
  isLoading: Boolean,
  fieldState: WorkmanFieldsState,
  fieldError: WorkmanFieldsError,
  bikSuggestions: List<RDaDataBikSuggestion>,
  modifier: Modifier = Modifier
) {
  // Read once so the keyboard actions below can move or clear focus.
  val focusManager = LocalFocusManager.current
  // A null title is passed while isLoading is true.
  QugoTitledSegment(
    title = if (isLoading) null else stringResource(R.string.label_enterData),
    spacing = 12.dp,
    modifier = modifier
  ) {
    // The card number field exists only for business entity types, so for other types the bik
    // input is the first field.
    if (workmanType.isBusinessEntity) {
      TextField(
        value = fieldState.cardNumber.value,
        mask = remember(fieldState) {
          // The pattern allows one to nineteen digits, and edits are stored straight into
          // fieldState.cardNumber.
          InputMask(
            onValueChange = { fieldState.cardNumber.value = it },
            pattern = "\\d{1,19}".toRegex(),
            template = "QQQQ QQQQ QQQQ QQQQ"
          )
        },
        enabled = isSmz,
        label = ButtonComposables.secondaryLabel,
        supportingText = fieldError.cardNumber,
        isError = fieldError.cardNumber != null,
        keyboardOptions = KeyboardOptions(
          keyboardType = KeyboardType.Number,
          imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions { focusManager.moveFocus(FocusDirection.Down) }
      )
    }

    // Its enabled flag, error text and error look follow the same rules as the text fields.
    BikInputLayout(
      enabled = isSmz,
      label = stringResource(R.string.label_bikOfYourBank),
      supportingText = fieldError.bikNumber,
      isError = fieldError.bikNumber != null,
      bik = fieldState.bikNumber.value,
      onBikChange = { fieldState.bikNumber.value = it },
      bikSuggestions = bikSuggestions
    )

    // An error is shown exactly when fieldError.accountNumber is non-null.
    TextField(
      value = fieldState.accountNumber.value,
      mask = remember(fieldState) {
        // The pattern allows one to twenty digits; no display template is given, unlike the card
        // field.
        InputMask(
          onValueChange = { fieldState.accountNumber.value = it },
          pattern = "\\d{1,20}".toRegex()
        )
      },
      enabled = isSmz,
      label = ButtonComposables.hintLabel,
      supportingText = fieldError.accountNumber,
      isError = fieldError.accountNumber != null,
      keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Number,
        imeAction = if (isLoading) ImeAction.Done else ImeAction.Next
      ),
      keyboardActions = KeyboardActions {
        // This matches the IME action above. Done clears focus, and Next moves focus to the field
        // below.
        if (isLoading) focusManager.clearFocus() else focusManager.moveFocus(FocusDirection.Down)
      }
    )

    // The colors come from the extended palette's composition local instead of MaterialTheme.
    Card(
      modifier = Modifier.padding(top = 16.dp),
      backgroundColor = AppPalette.extendedColorsLocal.current.grayCard,
      contentColor = AppPalette.extendedColorsLocal.current.onGrayCard
    ) {
      WorkmanHeaderContent(workmanType)
    }
  }
}

/**
 * The bottom bar shows the submit button only when showSubmitButton is true. Otherwise it shows a
 * cancel text button, which does nothing by default.
 */
@Composable
fun WorkmanScreen(
  onBackPressed: () -> Unit,
  isSmz: Boolean,
  workmanType: WorkmanType,
  fieldState: WorkmanFieldsState,
  fieldError: WorkmanFieldsError,
  bikSuggestions: List<RDaDataBikSuggestion>,
  onHelpClick: () -> Unit,
  onSubmitClick: () -> Unit,
  showSubmitButton: Boolean = false,
  onCancelClick: () -> Unit = EmptyClickHandler
) {
  // The scaffold's padding values are applied to the content so it stays clear of the top bar.
  Scaffold(
    topBar = {
      SheetTopAppBar(
        title = stringResource(R.string.title_workman),
        subtitle = stringResource(R.string.subtitle_workman),
        onBackPressed = onBackPressed,
        actions = {
          HelpButton(onClick = onHelpClick)
        }
      )
    },
    backgroundColor = MaterialTheme.colors.background,
    content = { paddingValues ->
      ScaffoldLayout(
        modifier = Modifier.padding(paddingValues),
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 28.dp),
        bottomButtons = {
          if (showSubmitButton) {
            // Submit is disabled whenever isSmz is false, like the fields.
            QugoPositiveButton(
              onClick = onSubmitClick,
              enabled = isSmz,
              modifier = Modifier.fillMaxWidth(),
              content = ButtonComposables.positiveButton
            )
          } else {
            // The cancel button is always enabled, regardless of isSmz.
            QugoTextButton(
              onClick = onCancelClick,
              modifier = Modifier.fillMaxWidth(),
              content = ButtonComposables.cancelButton
            )
          }
        }
      ) {
        // isLoading is fixed to false here, so the title is always shown and the account field's
        // IME action is always Next.
        WorkmanFieldSection(
          isSmz = isSmz,
          workmanType = workmanType,
          isLoading = false,
          fieldState = fieldState,
          fieldError = fieldError,
          bikSuggestions = bikSuggestions
        )
      }
    }
  )
}

/** Default no-op for [WorkmanScreen]'s cancel callback. */
private object EmptyClickHandler : () -> Unit {
  /**
   * It returns Unit and has no side effects.
   */
  override fun invoke() = Unit
}
