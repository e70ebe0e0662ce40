package app.state

import androidx.compose.ui.focus.FocusManager

/**
 * What the keyboard actions of a form page act on: the page's focus.
 */
class PageState(val focusManager: FocusManager)
