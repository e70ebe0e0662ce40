package app.profile.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.workman.details.AppUtils
import java.util.Locale

/**
 * Содержимое нейтральной кнопки: текст в верхнем регистре
 */
internal val neutralButtonLambda: @Composable RowScope.() -> Unit = {
    Text(R.string.neutral_button.AppUtils().uppercase(Locale.ROOT))
}
