package app.environment

import app.composable.ComposableLambda
import app.compose.stringResource
import app.layout.RowScope
import app.material.Text
import app.runtime.Composer
import java.util.Locale

/**
 * Holds the label for the back-pressed dialog button.
 */
object PositiveButtonLambdas {
    @JvmField
    val positiveButtonLabel = ComposableLambda(-1989376095, PositiveButtonLabel, false)

    object PositiveButtonLabel : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
            if (changed and 0x51 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Upper-cased with Locale.ROOT, so the result does not change with the device
                // locale (Turkish dotted i, for example).
                Text(
                    stringResource(R.string.environment_positive_button_label, composer).uppercase(
                        Locale.ROOT
                    ),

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
                    0x0001FFFE
                )
            }
        }
    }
}
