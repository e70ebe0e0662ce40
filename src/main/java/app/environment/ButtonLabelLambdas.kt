package app.environment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.util.Locale

/**
 * Label lambdas for the photo-order, submit, video-preview and external-launcher buttons and for
 * the environment dialog, held once so every use passes the same instance.
 */
object ButtonLabelLambdas {
    /**
     * The only plain label here; it is not upper-cased and not row-scoped, so it fits text-field
     * and dialog title slots.
     */
    val titleLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.order_photo_device_label))
    }

    /**
     * The button labels below all upper-case their string with Locale.ROOT, so they render the
     * same in every locale.
     */
    val textLabelA: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.order_photo_choose_photo_button).uppercase(Locale.ROOT))
    }

    val textLabelB: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.order_photo_choose_other_photo_button).uppercase(Locale.ROOT))
    }

    val neutralLabelA: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.app_label_submit).uppercase(Locale.ROOT))
    }

    val neutralLabelB: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.video_preview_view_video_button_label).uppercase(Locale.ROOT))
    }

    val positiveLabelA: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.external_app_launcher_continue_button_label).uppercase(Locale.ROOT))
    }

    /** Confirm button of the environment dialog. */
    val confirmLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.button_confirmation_positive).uppercase(Locale.ROOT))
    }

    /** Dismiss button of the environment dialog. */
    val dismissLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.button_confirmation_negative).uppercase(Locale.ROOT))
    }
}
