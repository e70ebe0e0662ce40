package app.common.ui

import app.compose.LocalSnackbarHandler

/** Where a modal shows its short messages: the app's snackbar. */
val LocalMessageNotifier get() = LocalSnackbarHandler
