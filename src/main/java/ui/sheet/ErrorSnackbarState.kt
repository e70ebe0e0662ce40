package ui.sheet

import androidx.compose.material.SnackbarHostState

/**
 * The snackbar host state the root screen creates and hands down the navigation graphs; screens
 * show their error messages through it.
 */
typealias ErrorSnackbarState = SnackbarHostState
