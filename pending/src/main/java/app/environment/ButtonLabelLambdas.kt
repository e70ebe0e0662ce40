package app.environment

import app.composable.ComposableLambda
import app.compose.stringResource
import app.layout.RowScope
import app.material.Text
import app.runtime.Composer
import java.util.Locale

/**
 * Cached label lambdas for the photo-order, submit, video-preview and external-launcher buttons;
 * each key is fixed, so it must stay unique and must not change, or remembered state gets lost.
 */
object ButtonLabelLambdas {
    @JvmField
    val titleLabel = ComposableLambda(1997669585, TitleLabel, false)

    /**
     * The only plain two-parameter label here; it is not upper-cased and not row-scoped, so it
     * fits text-field label slots.
     */
    object TitleLabel : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if (changed and 0xb == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                Text(
                    stringResource(R.string.order_photo_device_label, composer),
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
    val textLabelA = ComposableLambda(1215584971, TextLabelA, false)

    /**
     * The button labels below all upper-case their string with Locale.ROOT, so they render the
     * same in every locale.
     */
    object TextLabelA : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
            if (changed and 0x51 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                Text(
                    stringResource(R.string.order_photo_choose_photo_button, composer).uppercase(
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

    @JvmField
    val textLabelB = ComposableLambda(1642139469, TextLabelB, false)

    object TextLabelB : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
            if (changed and 0x51 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                Text(
                    stringResource(R.string.order_photo_choose_other_photo_button, composer).uppercase(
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

    @JvmField
    val neutralLabelA = ComposableLambda(-1241772595, NeutralLabelA, false)

    object NeutralLabelA : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
            if (changed and 0x51 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                Text(
                    stringResource(R.string.app_label_submit, composer).uppercase(Locale.ROOT),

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
    val neutralLabelB = ComposableLambda(1826822390, NeutralLabelB, false)

    object NeutralLabelB : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
            if (changed and 0x51 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                Text(
                    stringResource(R.string.video_preview_view_video_button_label, composer).uppercase(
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

    @JvmField
    val positiveLabelA = ComposableLambda(323366281, PositiveLabelA, false)

    object PositiveLabelA : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
            if (changed and 0x51 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                Text(
                    stringResource(R.string.external_app_launcher_continue_button_label, composer).uppercase(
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
