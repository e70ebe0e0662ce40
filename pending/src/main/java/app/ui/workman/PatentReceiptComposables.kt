/*
 * Supplies the confirm-button slot for the patent receipt dialog as a single ComposableLambda
 * built once. The button body reuses the double-check dialog's confirm string, uppercased, so both
 * dialogs show the same label.
 */
package app.ui.workman

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import java.util.Locale
import androidx.compose.ui.res.stringResource

object PatentReceiptComposables {

    /**
     * Created once when the object loads; every read returns this same instance.
     */
    val confirmButtonLambda: ComposableLambda = composableLambdaInstance(1225521230, false, PatentReceiptConfirmButton)

    object PatentReceiptConfirmButton : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
            // Skips recomposition when the change flags show no new input and the composer allows
            // skipping, keeping the previously emitted text.
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Locale.ROOT keeps the uppercase form identical across device languages.
                val confirm = stringResource(R.string.workman_documents_doublecheck_dialog_confirm, composer)
                    .uppercase(Locale.ROOT)
                Text(
                    confirm,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070,
                )
            }
        }
    }
}
