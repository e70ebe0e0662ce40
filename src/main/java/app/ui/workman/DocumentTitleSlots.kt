/*
 * Supplies the document title as a composable slot lambda that shows a string resource without
 * changing its case.
 */
package app.ui.workman

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object DocumentTitleSlots {

    val titleContent: @Composable () -> Unit = {
        Text(text = stringResource(R.string.workman_details_document_title))
    }
}
