package app.workman.details

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** A string resource filled with its format arguments. */
@Composable
fun formattedStringResource(@StringRes id: Int, vararg args: Any): String = stringResource(id, *args)
