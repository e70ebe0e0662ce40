package app.ui.modifiers

import androidx.compose.ui.Modifier
import app.compose.CenteredMeasurePolicy

/**
 * For content turned by 90 degrees: lays it out with width and height swapped, so it takes the
 * space it is drawn in.
 */
fun Modifier.vertical(): Modifier = this.then(CenteredMeasurePolicy())
