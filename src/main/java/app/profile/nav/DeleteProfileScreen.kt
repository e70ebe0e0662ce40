/*
 * Builds a profile-deletion screen in which a modal bottom sheet sits over a scaffold with a top
 * bar and a body. One countdown integer ties them together. The sheet's confirm callback sets it
 * to zero whenever the sheet is about to hide. A launched effect lowers it by one each second
 * while it is positive. The sheet content keeps its delete button disabled, and labelled with the
 * remaining seconds, until the count reaches zero. Back presses and the sheet's cancel button both
 * hide the sheet through a remembered coroutine scope, because hide() suspends.
 */
package app.profile.nav

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chart.BodyText
import app.chart.HeadlineText
import app.chart.ModifiedText
import app.photo.picker.BottomSheetHandle as SheetHandle
import app.chart.TitleText
import app.chat.bubble.Content
import app.theme.colors.AppPalette.extendedColorsLocal as LocalAppPalette
import app.ui.actions.FilledIconButton
import app.ui.actions.NegativeButton
import app.ui.actions.OutlinedIconButton
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DeleteProfileScreen(
    onBackPressed: () -> Unit,
    onDeleteClick: () -> Unit
) {
    // Held in remember so it survives recomposition; zero or below means the wait is over and the
    // delete button is enabled.
    val countdown = remember { mutableIntStateOf(0) }
    // Skipping the half-expanded state makes the sheet move straight between hidden and fully
    // expanded.
    val delStepSheet = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = {
            if (it == ModalBottomSheetValue.Hidden) {
                // Any change toward Hidden clears the countdown, whether it comes from a swipe, a
                // scrim tap or hide(); returning true below still lets every change, including
                // this one, go ahead.
                countdown.intValue = 0
            }
            true
        },
        skipHalfExpanded = true
    )
    val coroutineScope = rememberCoroutineScope()
    // Counts down once per second while the value is positive
    LaunchedEffect(key1 = countdown.intValue) {
        // The effect is keyed on the value, so each decrement restarts it. A start of 3 ticks to
        // 2, then 1, then 0 over about three seconds. The effect then stops, because this check
        // fails at zero.
        if (countdown.intValue > 0) {
            delay(1000)
            // Writing the state triggers recomposition with a new key, which launches the next
            // one-second tick.
            countdown.intValue = countdown.intValue - 1
        }
    }

    // Back is only intercepted while the sheet is visible; otherwise the press passes on to the
    // other back handling.
    BackHandler(delStepSheet.isVisible) {
        coroutineScope.launch {
            delStepSheet.hide()
        }
    }

    // The sheet lambda reads countdown.intValue, so every tick recomposes the button label inside
    // the sheet.
    ModalBottomSheetLayout(
        sheetState = delStepSheet,
        scrimColor = LocalAppPalette.current.modalScrim,
        sheetContent = {
            DeleteProfileContent(
                countdown = countdown.intValue,
                onBackClick = {
                    coroutineScope.launch {
                        delStepSheet.hide()
                    }
                },
                onDeleteClick = onDeleteClick
            )
        },
        content = {
            Scaffold(
                topBar = { DeleteProfileTopBar(onBackPressed = onBackPressed) },
                content = {
                    DeleteProfileScaffoldContent(
                        delStepSheet = delStepSheet,
                        countdown = countdown,
                        onBackPressed = onBackPressed,
                        coroutineScope = coroutineScope
                    )
                }
            )
        }
    )
}

@Composable
fun DeleteProfileContent(
    countdown: Int,
    onBackClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    // The nested-scroll interop connection lets this sheet column take part in scrolling when it
    // is hosted inside a View hierarchy.
    Column(
        modifier = Modifier
            .nestedScroll(rememberNestedScrollInteropConnection())
            .padding(bottom = 24.dp)
    ) {
        SheetHandle()
        ModifiedText(
            text = stringResource(id = R.string.profile_delete_title),
            modifier = Modifier.padding(16.dp)
        )
        BodyText(
            text = stringResource(id = R.string.profile_delete_content),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 24.dp, bottom = 40.dp),
            textAlign = TextAlign.Center
        )
        OutlinedIconButton(
            onClick = onBackClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            content = { Text(text = stringResource(id = R.string.common_cancel).uppercase()) }
        )
        // With a countdown of 5, the button shows the formatted label with 5 and cannot be tapped.
        // At 0 or below it shows the plain delete label, and a tap calls onDeleteClick.
        NegativeButton(
            onClick = onDeleteClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp),
            enabled = countdown <= 0,
            content = {
                Text(
                    text = if (countdown > 0)
                        stringResource(id = R.string.profile_delete_sheet_btn_title, countdown)
                            .uppercase()
                    else stringResource(id = R.string.common_delete).uppercase()
                )
            }
        )
    }
}

@Composable
fun DeleteProfileSheetContent(
    onBackClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    // fillMaxSize, together with the weighted spacer below, pushes the two buttons to the bottom
    // of the page, under the warning texts.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(rememberNestedScrollInteropConnection())
            .padding(vertical = 28.dp)
    ) {
        TitleText(
            text = stringResource(id = R.string.profile_delete_sheet_attention_title),
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        BodyText(
            text = stringResource(id = R.string.profile_delete_sheet_attention_message),
            modifier = Modifier.padding(16.dp)
        )
        HeadlineText(
            text = stringResource(id = R.string.profile_delete_sheet_consequences_title),
            modifier = Modifier.padding(start = 16.dp, top = 28.dp, end = 16.dp)
        )
        Content()
        // Takes all leftover height in the full-size column, so the buttons sit at the bottom even
        // when the texts are short.
        Spacer(modifier = Modifier.weight(1f))
        OutlinedIconButton(
            onClick = onBackClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            content = { Text(text = stringResource(id = R.string.common_cancel).uppercase()) }
        )
        FilledIconButton(
            onClick = onDeleteClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp),
            content = { Text(text = stringResource(id = R.string.common_delete).uppercase()) }
        )
    }
}
