/*
 * Supplies the four text slots of the workman documents double-check dialog: a cancel label, an
 * uppercased confirm label, a title and a message. Each slot is a stateless singleton object that
 * reads one string resource through the current composer and renders it with Text. The objects are
 * wrapped once into ComposableLambda fields, so callers hand the same instances to the dialog on
 * every composition. The two button bodies take a RowScope receiver, as button content rows supply
 * one, while the title and message bodies take only the composer and change flags.
 */
package app.ui.workman

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import java.util.Locale
import androidx.compose.ui.res.stringResource

object DialogButtonComposables {

    /**
     * Each field is built once when the object loads, with its own fixed group key and tracking
     * turned off, so every read returns the same lambda instance.
     */
    val textButtonLambda: ComposableLambda = composableLambdaInstance(-1947889609, false, TextButtonContent)
    val positiveButtonLambda: ComposableLambda = composableLambdaInstance(-1246028122, false, PositiveButtonContent)
    val titleLambda: ComposableLambda = composableLambdaInstance(-1245765537, false, TitleContent)
    val messageLambda: ComposableLambda = composableLambdaInstance(-192702950, false, MessageContent)

    /**
     * Renders the cancel label exactly as the resource gives it, without the uppercasing applied
     * to the confirm label.
     */
    object TextButtonContent : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
            // Skips to the group end, keeping the last output, when the change flags report no new
            // input and the composer permits skipping; otherwise the text is emitted again.
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                Text(
                    stringResource(R.string.workman_documents_doublecheck_dialog_cancel, composer),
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

    object PositiveButtonContent : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Locale.ROOT makes the uppercasing independent of the device language, so the
                // confirm label reads the same under every locale.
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

    object TitleContent : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            // Same skip rule as the button bodies, applied with the flag mask used for bodies
            // without a RowScope receiver.
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Title and message differ only in the resource they read, so a change in styling
                // has to be made in both bodies.
                Text(
                    stringResource(R.string.workman_documents_doublecheck_dialog_title, composer),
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

    object MessageContent : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                Text(
                    stringResource(R.string.workman_documents_doublecheck_dialog_message, composer),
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
