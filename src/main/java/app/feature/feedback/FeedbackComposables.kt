/*
 * Holds reusable composable lambdas for feedback texts, including the send button's label.
 */
package app.feature.feedback

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.util.Locale
import ru.dravitia.mobile.feature_modal.R

object FeedbackComposables {
    val ButtonLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.feedback_counter_text))
    }

    /**
     * Locale.ROOT makes the uppercase result independent of the device language, so no
     * locale-specific case rules apply.
     */
    val PositiveButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.send_text).uppercase(Locale.ROOT))
    }
}
