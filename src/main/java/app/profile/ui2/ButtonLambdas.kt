package app.profile.ui2

import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import java.util.Locale

// This file contains lambdas for Button icons and text

/**
 * Composable lambda с иконкой и описанием из строковых ресурсов
 */
internal val iconButtonLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_qs_brightness_pressed),
        contentDescription = stringResource(R.string.enter),
    )
}

/**
 * Содержимое OutlinedButton: текст кнопки в верхнем регистре
 */
internal val outlinedButtonLambda: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.enter).uppercase(Locale.ROOT))
}
