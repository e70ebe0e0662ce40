package app.compose

import L.m1_2

/**
 * The default is a no-op handler, so reads outside a provider do not fail.
 */
val LocalSnackbarHandler = m1_2<SnackbarHandler> { NoOpSnackbarHandler() }
