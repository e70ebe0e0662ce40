/*
 * A shared no-op callback for preview parameters that require an action.
 */
package app.chart

internal val EmptyPreviewAction: () -> Unit = {}
