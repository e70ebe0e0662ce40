package app.environment

import app.composable.ComposableLambda
import app.compose.stringResource
import app.layout.RowScope
import app.material.Text
import app.runtime.Composer

/**
 * Cached composable lambdas used as label text on the environment screen; each fixed key keeps its
 * slot identity stable across recompositions.
 */
object ComposableLambdas {
    @JvmField
    val titleText = ComposableLambda(-1452573901, TitleTextLambda, false)

    object TitleTextLambda : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            // Two-parameter lambdas check mask 0xb == 2: the changed bits of the composer
            // parameter alone mean nothing changed.
            if (changed and 0xb == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                Text(
                    stringResource(R.string.environment_title, composer),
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

    @JvmField
    val bodyText = ComposableLambda(555673390, BodyTextLambda, false)

    object BodyTextLambda : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if (changed and 0xb == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                Text(
                    stringResource(R.string.environment_body_text, composer),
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

    @JvmField
    val buttonText = ComposableLambda(-626736842, TextButtonLabelLambda, false)

    object TextButtonLabelLambda : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
            // Row-scoped lambdas check mask 0x51 == 16, which also takes in the RowScope parameter
            // bits, to decide whether they can skip.
            if (changed and 0x51 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                Text(
                    stringResource(R.string.environment_button_go, composer),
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
