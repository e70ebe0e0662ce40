package app.jobs.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.ui.actions.TextFieldWithSupportingText as AppTextField
import filters.RJobListFilters

/**
 * Input row pairing a single-line text field with a badged send button.
 */
@Composable
fun MessageInputRow(
    text: String,
    onTextChange: (String) -> Unit,
    focusManager: FocusManager,
    onSearch: () -> Unit,
    unreadCounter: RJobListFilters,
    onSend: () -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppTextField(
            value = text,
            onValueChange = onTextChange,
            modifier = Modifier
                .weight(1f)
                .padding(16.dp),
            placeholder = { MessagePlaceholder() },
            trailingIcon = { MessageFieldIcon() },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = DismissAndRunLambda(focusManager, onSearch)),
            maxLines = 1
        )
        // The badge shows the unread count from unreadCounter over the send button.
        BadgedBox(
            badge = {
                BadgedBoxContent(unreadCounter).invoke(this, currentComposer, 0)
            },
            modifier = Modifier.padding(top = 16.dp, end = 16.dp, bottom = 16.dp)
        ) {
            SendButtonContent(onSend).invoke(this, currentComposer, 0)
        }
    }
}
