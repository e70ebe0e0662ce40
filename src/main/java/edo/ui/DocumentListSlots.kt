/*
 * Composable pieces of the documents list: the tab title resources, the to-sign tab's loading,
 * empty and error slots, and a pill badge for counts on buttons. The slots are stored as
 * composable lambdas so the list can call them with its own modifier.
 */
package edo.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chart.BodyText

/** Tab titles of the documents screen, by page: to sign, signed, rejected. */
internal object Strings {
    /**
     * These are resource ids, not text; resolve them during composition.
     */
    val edoIncomeSign = R.string.edo_income_sign
    val edoIncomeSigned = R.string.edo_income_signed
    val edoIncomeRejected = R.string.edo_income_rejected
}

/** The slots of the to-sign tab's list: a sample row while loading, the empty and the error text. */
internal object DocumentSignTabSlots {
    /**
     * The loading and empty slots reuse prebuilt lambdas of DocumentListComposables; only the
     * error slot is written here.
     */
    val loadingContent: @Composable (Modifier) -> Unit = DocumentListComposables.`lambda-2`
    val emptyContent: @Composable (Modifier) -> Unit = DocumentListComposables.`lambda-1`
    val errorContent: @Composable (Modifier) -> Unit = { DocumentListError(it) }
}

/** A sample row drawn under the loading shimmer. */
@Composable
internal fun DocumentPlaceholderItem(modifier: Modifier = Modifier) {
    // Passes the caller's modifier straight to DocumentListComposablesVariant's `lambda-2`.
    DocumentListComposablesVariant.`lambda-2`(modifier)
}

@Composable
internal fun DocumentListEmpty(modifier: Modifier = Modifier) {
    DocumentListComposablesVariant.`lambda-1`(modifier)
}

/** Shown when the first page could not be loaded; pulling the list down loads it again. */
@Composable
internal fun DocumentListError(modifier: Modifier = Modifier) {
    // The padding goes after the caller's modifier. 84dp from the top drops the message into the
    // empty list area, and 32dp at each side keeps the centred text narrow.
    BodyText(
        text = stringResource(R.string.edo_list_error),
        modifier = modifier.padding(start = 32.dp, top = 84.dp, end = 32.dp),
        textAlign = TextAlign.Center,
    )
}

/** The count on a button: a small pill in the button's content colour. */
@Composable
internal fun PositiveButtonBadge(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // The colours are the reverse of a primary button: an onPrimary fill with primary content, so
    // the pill stands out on the button.
    Surface(
        modifier = modifier,
        shape = CircleShape,
        color = MaterialTheme.colors.onPrimary,
        contentColor = MaterialTheme.colors.primary,
    ) {
        // Only horizontal padding is set: the content gives the height, and the circle shape
        // rounds the ends.
        Box(Modifier.padding(horizontal = 8.dp)) { content() }
    }
}
