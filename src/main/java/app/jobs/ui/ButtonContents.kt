/*
 * Holds two composable row-content lambdas as object properties, so each is created once and the
 * same instance is reused everywhere.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ButtonContents {
    /**
     * Renders NeutralButtonLabel, the uppercased action_add string.
     */
    val neutralLabelContent: @Composable RowScope.() -> Unit = { NeutralButtonLabel() }

    // Cached lambda for positive label content
    val positiveLabelContent: @Composable RowScope.() -> Unit = { PositiveButtonLabel() }
}
