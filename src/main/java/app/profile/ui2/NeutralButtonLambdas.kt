package app.profile.ui2

import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import java.util.Locale

/**
 * Содержимое нейтральной кнопки: текст в верхнем регистре
 */
internal val neutralButtonLambda: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.neutral_button).uppercase(Locale.ROOT))
}
