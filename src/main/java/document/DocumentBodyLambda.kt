/*
 * Forwards the possibly null document, the enabled flag and the edit, sign and reject callbacks
 * unchanged to DocumentContent, adding no logic of its own.
 */
package document

import androidx.compose.runtime.Composable
import ru.dravitia.mobile.feature_edo.data.remote.response.RDocument

@Composable
fun DocumentBodyLambda(
    document: RDocument?,
    enabled : Boolean,
    onEdit : () -> Unit,
    onSign : () -> Unit,
    onReject : () -> Unit,
) {
    DocumentContent(
        document = document,
        enabled = enabled,
        onEdit = onEdit,
        onSign = onSign,
        onReject = onReject
    )
}
